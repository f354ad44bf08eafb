/*
 * Supplies default channel behaviour for the platform control interface. Most user-facing calls
 * report a fixed status code and message to the stored WXCallBackListener, while the lifecycle and
 * toolbar hooks do nothing, so a channel overrides only what it supports. initSDK only shows an
 * optional splash image, which is attached straight to the window manager and removed after a
 * delay. A payment first goes through check_login, which copies the server id into DGInfo and
 * stops when mTokenInfo is null; Create_Orader then builds and sends the order and, on a "0"
 * result, posts a PAY message to handler. The fields listener, DGInfo and mTokenInfo are read here
 * but never assigned in this class, so a subclass has to set them before these methods run.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.appserver.WXInfoListener;
import com.wx.appserver.WXTokenInfo;
import com.wx.appserver.WX_Create_Order;
import com.wx.appserver.WX_Pay_OraderInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.model.SubmitInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.utils.WXAPNUtil;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXLog;
import com.wx.platform.utils.WXPlay800DataProxy;
import com.wx.platform.utils.WXProgressUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：base基类，该类主要给渠道使用
 */
public class WXControlBase implements WXControlInterface {

	protected final static String TAG = "BaseControl";
	/**
	 * Status code given to OnPayProcessListener by the default charge page and also when order
	 * creation fails; a missing login is reported separately with 14.
	 */
	protected static final int PAY_OK = 13;
	/**
	 * Message code posted by Create_Orader after the server accepts the order; the message obj is
	 * a map holding the WXPayInfo under "PayInfo" and the int price under "pric".
	 */
	protected static final int PAY = 12;
	protected WXCallBackListener listener;
	protected Activity context;
	protected DGCSetting DGInfo;
	protected WXTokenInfo mTokenInfo;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, and the
	 * base handleMessage only defers to super, so a PAY message has no effect unless this handler
	 * is replaced or extended.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * 功能描述：对外接口之一，完成渠道SDK的初始化
	 * 
	 * 参数：
	 * @param activity
	 * @param appInfo
	 * @param listener
	 */
	@Override
	public void initSDK(Activity activity, DGCSetting appInfo, WXCallBackListener listener) {

		// appInfo and listener are not stored here; the only work is the splash and keeping the
		// screen on.
		ChannelSplash(activity);
	}

	/**
	 * 功能描述： 本方法在调用登陆接口的时候使用，实现登录
	 * 
	 * 参数：
	 * @param ctx
	 * @param extra
	 */
	@Override
	public void showLoginView(Activity ctx, String extra) {

	}

	/**
	 * 功能描述： 本方法暂时无用
	 * 
	 * 参数：
	 * @param ctx
	 * @param payInfo
	 * @param pric
	 */
	@Override
	public void showChargePage(Activity ctx, WXPayInfo payInfo, int pric) {

	}

	/**
	 * 功能描述： 默认回调，本渠道暂无此接口
	 * 
	 * 参数：
	 * @param ctx
	 * @param payInfo
	 */
	public void showChargePage(Activity ctx, WXPayInfo payInfo) {
		// Reports at once, without starting any payment, and takes the server id from DGInfo
		// rather than from payInfo.
		listener.OnPayProcessListener(PAY_OK, "默认回调:本渠道暂无此接口使用", payInfo.getOrderId(),
					DGInfo.getServerId(), "", "");
	}


	/**
	 * @param ctx
	 * @param nFlag
	 */
	public void showDashboard(Activity ctx, int nFlag) {
		// The fixed codes used by these defaults are 17 dashboard, 18 account switch, 10 logout,
		// 23 back key, 22 submitted user info and 27 exit.
		listener.OnShowDashboardListener(17, "默认回调:本渠道暂无此接口使用");
	}

	public void onPausePage(Activity ctx) {

	}

	public void onCreateToolBar(Activity ctx, int place) {

	}

	public void onToolShow(Activity ctx, double xper, double yper) {

	}

	public void onToolHide(Activity ctx) {

	}

	public void onToolRecycle(Activity ctx) {

	}

	/**
	 * 功能描述：切换账号成功后的回调
	 * 
	 * 参数：
	 * @param ctx
	 */
	public void onSwitchingaccount(Activity ctx) {
		listener.OnSwitchingaccountListener(18, "默认回调：切换账户成功");
	}

	/**
	 * 功能描述：注销账户成功后的回调
	 * 
	 * 参数：
	 * @param ctx
	 */
	public void onLogout(Activity ctx) {
		listener.OnLogoutListener(10, "默认回调：注销账户成功");
	}

	public void onKeyBack(Activity ctx) {
		listener.OnOnKeyBackListener(23, "默认回调：返回键调用成功");
	}


	public void onSubmitUserInfo(Activity activity, Bundle bundle) {
		listener.OnSubmitUserInfoListener(22, "默认回调:本渠道暂无此接口使用");
	}

	/**
	 * 功能描述：退出成功回调
	 * 
	 * 参数：
	 * @param ctx
	 */
	public void onExit(Activity ctx) {
		listener.OnExitListener(27, "默认回调：退出调用成功");
	}

	/*****************	
	 * activity 生命周期方法
	 * *************/
	public void onCreate(Activity activity) {

	}

	public void onStop(Activity activity) {

	}

	public void onDestroy(Activity activity) {

	}

	public void onResume(Activity activity) {

	}

	public void onPause(Activity activity) {

	}

	public void onRestart(Activity activity) {

	}

	public void onNewIntent(Intent newIntent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	
	/*
    *功能描述：渠道闪屏  
    *参数：
    *@param context
    *请将AndroidMainfest.xml中ChannelSplashBackgroundColor的meta-data配置成你的闪屏页背景颜色,
    *如：<meta-data android:name="ChannelSplashBackgroundColor" android:value="ffffff" />
    *以上代码将闪屏的背景颜色设置成白色。请以16进制码:FFFFFF 的形式写入

    *请在metadata中的ChannelSplashTime的meta-data配置闪屏的显示时间，单位为毫秒，默认显示1500毫秒

    *请将你的闪屏页命名为channelsplash 并放在drawable文件夹下
    */

	public void ChannelSplash(Context context){
	    // A positive id is taken to mean the drawable exists; otherwise only a warning is logged
	    // and no splash is shown.
	    int id=WXHelper.getDrawableResourceId(context, "channelsplash");
	    if(id>0)
	    {
	        setFirstSplash(context, id);
	    }
	    else{
	    	WXLog.w(TAG, "not channelsplash");
	    }
	    ((Activity)context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮


	}

	/**
	 * The delayed removal reads this field when it runs, not when it is scheduled.
	 */
	LinearLayout linearLayout;
	void setFirstSplash(Context context,int id) {

	    // Default display time in milliseconds, used when ChannelSplashTime is absent or not all
	    // digits.
	    int SplashTime=1500;
	    linearLayout=new LinearLayout(context);
	    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
	    linearLayout.setGravity(Gravity.CENTER);
	    String color=WXHelper.getMetaDataValue(context, "ChannelSplashBackgroundColor");
	    String MetaDataSplashTime=WXHelper.getMetaDataValue(context, "ChannelSplashTime");
	    // Only plain digit strings are accepted, so "3000" gives 3000 ms while "3s" or "-1" keeps
	    // 1500.
	    if (MetaDataSplashTime!=null&&Pattern.compile("^[0-9]+$").matcher(MetaDataSplashTime).find()) {
			SplashTime=Integer.valueOf(MetaDataSplashTime);
		}

	    if(color!=null){
	        // The value is written without '#', so "ffffff" becomes "#ffffff" (white);
	        // Color.parseColor throws IllegalArgumentException for text it cannot read.
	        linearLayout.setBackgroundColor(Color.parseColor("#"+color));
	    }
	    DisplayMetrics dm = new DisplayMetrics();
	    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(
	            dm);
	    // Bounds are always taken as landscape: a 1080x1920 screen gives width 1920 and height
	    // 1080.
	    int width = Math.max(dm.widthPixels, dm.heightPixels);
	    int height = Math.min(dm.widthPixels, dm.heightPixels);
		Resources r = context.getResources();
		// The bitmap is decoded only to read the image's own pixel size; the ImageView loads the
		// resource again through setImageResource.
		InputStream is = r.openRawResource(id);
		BitmapDrawable bmpDraw = new BitmapDrawable(is);
		Bitmap bmp = bmpDraw.getBitmap();
		try {
			is.close();
		} catch (IOException e) {
		}
		int ibwidth=bmp.getWidth();
		int ibheight=bmp.getHeight();
	    ImageView iv = new ImageView(context);
	    iv.setVisibility(View.VISIBLE);
	    iv.setImageResource(id);
	    // The image keeps its own size only when it is smaller than both bounds; otherwise the
	    // view takes the full landscape bounds and CENTER_INSIDE scales it down keeping its
	    // aspect. An 800x600 image on 1920x1080 stays 800x600, while a 2000x600 image gets a
	    // 1920x1080 view.
	    if(ibwidth<width&&ibheight<height)
	    {
	    	iv.setLayoutParams(new ViewGroup.LayoutParams(ibwidth, ibheight));
	    }
	    else
	    {
	    	iv.setLayoutParams(new ViewGroup.LayoutParams(width, height));
	    }
	    final WindowManager mWm = (WindowManager)
	            context.getSystemService(Context.WINDOW_SERVICE);
	    final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
	    mParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		linearLayout.addView(iv);
	    // The layout goes into the window manager itself, above the activity's content, with
	    // default layout params plus FLAG_FULLSCREEN.
	    mWm.addView(linearLayout, mParams);
	    // The Handler runs on the calling thread's looper, and the view is taken down after
	    // SplashTime milliseconds.
	    new Handler().postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            mWm.removeView(linearLayout);
	        }
	    }, SplashTime);
	}

	/**
	 * 功能描述：创建订单（调用在调用支付前）
	 * 创建订单接口
	 * 
	 * 参数：
	 * @param payInfo
	 * @param price
	 * @param context
	 * @param tokenInfo
	 * @param channelID
	 */
	protected void Create_Orader(final WXPayInfo payInfo, final int price,
			final Activity context, final WXTokenInfo tokenInfo, final String channelID) {

		// check_login returns true when the payment must stop, and it reports that to the listener
		// itself; nothing else happens on that path.
		if (!check_login(payInfo)) {
			// The charge request is recorded with the data proxy before the order is sent.
			WXPlay800DataProxy.getInstance().onChargeRequest("", payInfo.getOrderId(),
					"有金额", price);
			WX_Pay_OraderInfo mPayOraderInfo;
			mPayOraderInfo = new WX_Pay_OraderInfo();
			mPayOraderInfo.setUsername(tokenInfo.getName());
			mPayOraderInfo.setOrderId(payInfo.getOrderId());
			mPayOraderInfo.setServerId(payInfo.getServerId());
			mPayOraderInfo.setExtraInfo(payInfo.getExtraInfo());
			mPayOraderInfo.setRoleId(payInfo.getRoleId());
			mPayOraderInfo.setRoleName(payInfo.getRoleName());
			mPayOraderInfo.setGrade(payInfo.getGrade());
			// The amount is the decimal text of price, so 600 becomes "600"; uid and username come
			// from tokenInfo and all other fields come from payInfo.
			mPayOraderInfo.setAmount(price + "");
			mPayOraderInfo.setSubject(payInfo.getSubject());
			mPayOraderInfo.setDesc(payInfo.getDesc());
			mPayOraderInfo.setProductDesc(payInfo.getProductDesc());
			mPayOraderInfo.setProductName(payInfo.getProductName());
			mPayOraderInfo.setUid(tokenInfo.getId());

			WX_Create_Order mCreate_Order = new WX_Create_Order(context);
			// This progress dialog is dismissed in both the success branch and the failure branch.
			final ProgressDialog dialogOrder = WXProgressUtil.show(context, "SdkVendor", "正在创建订单！");
			mCreate_Order.CreateOrader(mPayOraderInfo, tokenInfo, new WXInfoListener() {
				@Override
				public void onGotTokenInfo(WXTokenInfo tokenInfo) {
				}

				@Override
				public void onGotOraderInfo(String Orader) {
					// A null or empty reply becomes result 404 and falls into the failure branch;
					// the JSONException catch below calls back with null, so a malformed reply
					// ends there too.
					if (TextUtils.isEmpty(Orader)) {
						Orader = "{\"result\":404}";
					}
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(Orader);
						// Only "result" equal to "0" means success; getString also turns a numeric
						// 0 into "0". A reply without "result", or one that is not JSON, throws
						// JSONException; the catch below then handles it as an empty reply.
						if (jsonObject != null && "0".equals(jsonObject.getString("result"))) {
							WXProgressUtil.dismiss(dialogOrder);

							// The price travels in the map, so whoever handles PAY reads it from
							// "pric" rather than from payInfo.
							Message mMessage = handler.obtainMessage();
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("PayInfo", payInfo);
							map.put("pric", price);

							mMessage.obj = map;
							mMessage.what = PAY;
							handler.sendMessage(mMessage);

							Log.i(TAG, "创建订单成功");
						}
						else {
							// On failure the user sees an alert, and the listener gets PAY_OK with
							// the text "创建订单失败" and DGInfo's server id.
							WXProgressUtil.dismiss(dialogOrder);
							AlertDialog.Builder ab = new AlertDialog.Builder(context);
							WXLog.e(TAG, "创建订单失败");
							ab.setMessage("创建订单失败");
							ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
								}
							});
							ab.show();
							listener.OnPayProcessListener(PAY_OK, "创建订单失败", payInfo.getOrderId(),
									DGInfo.getServerId(), "", "");
						}
					}
					catch (JSONException e) {
						e.printStackTrace();
						onGotOraderInfo(null);
					}

				}
			}, channelID);
		}
	}

	/**
	 * 功能描述：调起支付成功后的回调处理
	 * 
	 * 参数：
	 * @param context
	 * @param payInfo
	 */
	protected void PayHandler(Activity context, final WXPayInfo payInfo) {
		Log.i(TAG, payInfo.getOrderId());
		// Success is recorded with the data proxy before the server is told.
		WXPlay800DataProxy.getInstance().onChargeSuccess(payInfo.getOrderId());
		ArrayList<NameValuePair> data = new ArrayList<NameValuePair>();
		// The single form field sent is "orderid", holding the order id of payInfo.
		data.add(new NameValuePair() {

			@Override
			public String getValue() {
				return payInfo.getOrderId();
			}

			@Override
			public String getName() {
				return "orderid";
			}
		});

		WXSdkHttpTask mHttpTask = new WXSdkHttpTask(context);
		// The query string is whatever WXConfig.getParameter builds for this context.
		String mUrl = "http://www.sdkvendor.example/sdk/clientpaysuccess?" + WXConfig.getParameter(context);
		// Both the response and a cancellation are ignored, so the caller gets no result from this
		// report.
		mHttpTask.doPost(new WXSdkHttpListener() {
			@Override
			public void onResponse(String result) {
			}

			@Override
			public void onCancelled() {
			}
		}, data, mUrl);
	}

	/**
	 * 功能描述：检测网络，如果有网络连接，则返回true,无网络连接返回false
	 * 
	 * 参数：
	 * @param ctx
	 * @return
	 */
	public boolean checkNetwork(final Activity ctx) {
		final boolean bRet;
		// With no network the dialog is shown and false is returned at once; the buttons act
		// later. "设置" opens system settings with request code 0, and "退出" ends the process with
		// System.exit(0).
		if (!WXAPNUtil.isNetworkAvailable(ctx)) {
			AlertDialog.Builder ab = new AlertDialog.Builder(ctx);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

					Intent mIntent = new Intent("android.settings.SETTINGS");

					ctx.startActivityForResult(mIntent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

					System.exit(0);
				}
			});
			ab.show();

			bRet = false;
		}
		else {

			bRet = true;
		}
		return bRet;
	}

	/**
	 * 功能描述：支付检测
	 * 
	 * 参数：
	 * @param payInfo
	 * @return
	 */
	public boolean check_login(WXPayInfo payInfo) // 此处需进行服务器id的判断以及坚持登陆用户的判断
	{
		try {
			// 创建订单前先更新服务器id
			if (payInfo.getServerId() != null) {

				// The comparison is by reference, so any String object other than the stored one
				// causes an update; an exception here, such as from a null DGInfo, is only logged
				// and the login check below still runs.
				if (  DGInfo.getServerId() != payInfo.getServerId()) {
					DGInfo.setServerId( payInfo.getServerId());
					Log.i(TAG, "SDK创建订单收到新服务器ID 已更换换服务器id");
				}
			}
		}
		catch (Exception e) {
			Log.i(TAG, "SDK创建订单前换服务器id失败");
		}

		boolean bRet;

		try {
			// A null mTokenInfo counts as not logged in and is reported with code 14; an exception
			// while reporting is also treated as not logged in, so the payment still stops.
			if (mTokenInfo == null) {
				listener.OnPayProcessListener(14, "未登录", payInfo.getOrderId(), DGInfo
							.getServerId() + "", "", "");
				WXLog.e(TAG, "支付：未登录");
				bRet = true;
			}
			else {
				bRet = false;
			}
		}
		catch (Exception e) {
			bRet = true;
		}

		return bRet;
	}

	public String getControlPId() {
		return DGInfo.getPlatformId();
	}

	/**
	 * The nine keys are copied as they are, and a missing key leaves that field null. The object
	 * is created first, so a null bundle yields an empty SubmitInfo rather than null.
	 */
	public SubmitInfo SubmitInfoToBean(Bundle bundle) {
		SubmitInfo mSubmitInfo = null;

		try {
			mSubmitInfo = new SubmitInfo();
			mSubmitInfo.setTypeid(bundle.getString("typeid"));
			mSubmitInfo.setRoleid(bundle.getString("roleid"));
			mSubmitInfo.setRoleName(bundle.getString("roleName"));
			mSubmitInfo.setRoleLevel(bundle.getString("roleLevel"));
			mSubmitInfo.setZoneld(bundle.getString("zoneld"));
			mSubmitInfo.setZoneName(bundle.getString("zoneName"));
			mSubmitInfo.setBalance(bundle.getString("balance"));
			mSubmitInfo.setVip(bundle.getString( "vip"));
			mSubmitInfo.setPartyName(bundle.getString("partyName"));
		}
		catch (Exception e) {
		}
		catch (Throwable e) {
		}
		return mSubmitInfo;
	}
}
