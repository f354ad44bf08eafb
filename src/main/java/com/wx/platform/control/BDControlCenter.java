/*
 * Connects the Baidu game SDK to the WXControlBase interface. initSDK stores the settings, context
 * and listener, creates a Handler, starts BDGameSDK and registers listeners for session expiry and
 * account switching. Logging in runs from showLoginView to loginVerify, which reads the SDK
 * session into mTokenInfo, reports the login and shows the floating view. For payment,
 * showChargePage hands order creation to the base class; a PAY message on the handler then carries
 * the order to Pay_start. The lifecycle methods and listener calls rely on fields set in initSDK,
 * so they throw NullPointerException if called before it.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.wx.appserver.WXTokenInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXGetUserInfoJsonUtils;

import java.util.Map;

/**
 * 
 *<pre>
 *该类为百度SDK初始化类
 *</pre>
 */
public class BDControlCenter extends WXControlBase {
	/**
	 * Shared instance, created lazily by getInstance.
	 */
	private static BDControlCenter controlCenter = null;
	/**
	 * Set to true when a floating-window account switch succeeds; nothing in this class resets it.
	 */
	public static boolean bdChangeAccount = false;
	private ActivityAnalytics mActivityAnalytics;
	private ActivityAdPage mActivityAdPage;

	/**
	 * Takes the class lock on every call, so concurrent callers get the same single instance.
	 */
	public static BDControlCenter getInstance() {
		synchronized (BDControlCenter.class) {
			if (controlCenter == null) {
				controlCenter = new BDControlCenter();
			}
		}
		return controlCenter;
	}

	/**
	 * 
	 *<pre>
	 *初始化SDK
	 *</pre>
	 */
	@Override
	public void initSDK(final Activity ctx, DGCSetting appInfo,
			WXCallBackListener listener) {

		// Stored first because the Handler and SDK callbacks created below read listener, context
		// and DGInfo through this instance.
		this.DGInfo = appInfo;
		this.context = ctx;
		this.listener = listener;

		// The Handler binds to the calling thread's Looper, so initSDK must run on a thread that
		// has one. Only message PAY is handled, and its obj must be a map holding a WXPayInfo under
		// "PayInfo" and an Integer under "pric", or the cast or unboxing throws.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				@SuppressWarnings("unchecked")
				Map<String, Object> obj = (Map<String, Object>) msg.obj;
				switch (msg.what) {

				// 订单创建完成，开始支付
				case PAY: {
					WXPayInfo payInfo = (WXPayInfo) obj.get("PayInfo");
					int price = (Integer) obj.get("pric");
					Pay_start(context, payInfo, price);
				}
					break;
				}
			}

		};

		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// Integer.parseInt throws NumberFormatException if the configured app ID is not a decimal
		// integer.
		mBDGameSDKSetting.setAppID(Integer.parseInt(DGInfo.getAppId()));
		mBDGameSDKSetting.setAppKey(DGInfo.getAppKey());
		// 选择RELEASE或DEV
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		// Screen orientation 0 selects landscape; any other value selects portrait.
		mBDGameSDKSetting.setOrientation(DGInfo.getScreenOrientation() == 0 ? BDGameSDKSetting.Orientation.LANDSCAPE
				: BDGameSDKSetting.Orientation.PORTRAIT);
		BDGameSDK.init(ctx, mBDGameSDKSetting, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 is reported as success (1), and then the announcement is fetched.
				// Code -10 and every other code are reported the same way, as failure (2).
				switch (resultCode) {
				case -10:
					// 初始化失败
					BDControlCenter.this.listener.OnInitializeListener(
							2, "初始化失败");
					break;
				case 0:
					// 初始化成功
					BDControlCenter.this.listener.OnInitializeListener(
							1, "初始化成功");
					BDGameSDK.getAnnouncementInfo(ctx);
					break;
				default:
					BDControlCenter.this.listener.OnInitializeListener(
							2, "初始化失败");
					break;
				}
			}
		});
		// Runs right after BDGameSDK.init is requested; the init result may arrive later through
		// the callback above.
		super.initSDK(ctx, appInfo, listener);
		BDGameSDK
				.setSessionInvalidListener(new IResponse<Void>() {

					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						// 将sessionID置为失效
						// session失效后需要重新调用login接口
						if (resultCode == 0) {
							BDControlCenter.this.listener.OnLogoutListener(
									10, "注销成功");
							// 注销成功后要有处理 自动跳转到登陆界面
							BDControlCenter.this.handler.postDelayed(
									new Runnable() {
										@Override
										public void run() {
											loginVerify(context);
										}
									}, 2000);

						}
					}
				});

		BDGameSDK
				.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						// Codes map to listener codes as follows: -20 and -21 give 20, 0 gives a
						// logout (10) and then a login check after 2000 ms, and any other code
						// gives 19. Because each case ends in break, the position of default among
						// the cases does not matter.
						switch (resultCode) {
						case -20:
							// 这种情况下不返回账号信息，游戏可以把SDK的登录界面关闭，让用户继续处于登录前的状态
							BDControlCenter.this.listener
									.OnSwitchingaccountListener(
											20,
											"取消切换账号（此时用户登录处于前一个登录状态）");
							break;
						default:
							// 如果尝试切换账号失败，或者获取到的不是新账号，或者SDK内部错误。此时用户和前一个wx_uid的登录状态不变
							BDControlCenter.this.listener
									.OnSwitchingaccountListener(
											19,
											"取消切换账号（切换账号失败则当前登录处于注销状态）");
							break;
						case -21:
							BDControlCenter.this.listener
									.OnSwitchingaccountListener(
											20,
											"切换账户失败");
							// 切换成功之后，一样登出，之后的操作都是作为一个新的登录，需要验证，验证成功后给出回调登录成功。而不是回调切换账号成功
							break;
						case 0:
							bdChangeAccount = true;
							// 切换成功，登出，游戏业务和社区处理为登出操作
							BDControlCenter.this.listener.OnLogoutListener(
									10, "注销成功");
							BDControlCenter.this.handler.postDelayed(
									new Runnable() {

										@Override
										public void run() {
											loginVerify(context);

										}
									}, 2000);
							break;
						}
					}

				});
		// Both helpers exist only after initSDK; the lifecycle methods below call them without
		// null checks.
		mActivityAnalytics = new ActivityAnalytics(ctx); 
		 mActivityAdPage = new ActivityAdPage(ctx,new ActivityAdPage.Listener() {
		   @Override
		   public void onClose() {
		   }
		  });
	}

	/**
	 * 
	 *<pre>
	 *显示登陆界面
	 *</pre>
	 */
	@Override
	public void showLoginView(final Activity ctx, String extraParam) {
		BDGameSDK.login(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {

				// Any code other than -20 or 0 keeps this failure text. The message is only logged
				// and is not reported to the listener.
				String msg = "登录失败";
				switch (resultCode) {
				case -20:
					msg = "取消登录";
					break;
				case 0:
					msg = "登录成功";
					// Only a successful login goes on to verification and the listener callback.
					loginVerify(ctx);
					break;
				}

				Log.i("BaseControl", msg);

			}
		});
	}

	/**
	 * 
	 *<pre>
	 *替各渠道提供登录验证服务
	 *</pre>
	 */
	protected void loginVerify(Activity ctx) {
		String extra = "";
		// If the SDK reports no login, the method returns without notifying the listener and
		// mTokenInfo keeps its previous value.
		if (BDGameSDK.isLogined()){
			// 调用百度帐号的getLoginUid接口获取用户ID
			String accessToken = BDGameSDK.getLoginAccessToken();
			String uid = BDGameSDK.getLoginUid();
			this.mTokenInfo = new WXTokenInfo();
			this.mTokenInfo.setId(uid);
			this.mTokenInfo.setAccessToken(accessToken);

			// The raw Baidu data and the processed user info are joined by Mosaic_return into the
			// extra string passed with the login callback.
			String raw_DB = WXChannelLoginAuthentication.getInstance(ctx)
					.getRAW_Baidu(accessToken);
			String ex = WXGetUserInfoJsonUtils.getInstance()
					.Baidu_UserInfo_ThirdParty_Processor(this.mTokenInfo);
			extra = WXGetUserInfoJsonUtils.getInstance().Mosaic_return(ex,
					raw_DB);
			// Login is reported with code 7, along with WXBaseInfo.gPlatformId and the server ID
			// from the init settings.
			this.listener.OnLoginListener(7, "登录成功",
					extra, "", WXBaseInfo.gPlatformId,
					this.DGInfo.getServerId());

			// 显示悬浮窗
			onCreateToolBar(context, 0);
		};
	}

	/**
	 * 
	 *<pre>
	 *处理支付接口
	 *</pre>
	 */
	@Override
	public void showChargePage(Activity ctx, WXPayInfo payInfo, int price) {
		// mTokenInfo is the value last stored by loginVerify, so order creation uses the most
		// recently verified Baidu session.
		super.Create_Orader(payInfo, price, ctx, this.mTokenInfo,
				WXConfig.getChannelID());
	}

	/**
	 * Maps the order fields onto Baidu's PayOrderInfo. The price goes to setTotalPriceCent
	 * unchanged, so the caller must supply it in cents.
	 */
	private void Pay_start(Activity context, final WXPayInfo payInfo,
			int price) {
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(payInfo.getOrderId());
		payOrderInfo.setRatio(payInfo.getExchangeRatio());
		payOrderInfo.setProductName(payInfo.getDesc());
		payOrderInfo.setExtInfo(payInfo.getExtraInfo());
		payOrderInfo.setTotalPriceCent(price);
		if (payOrderInfo != null) {
			BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {

				@Override
				public void onResponse(int resultCode, String resultDesc,
						PayOrderInfo extraData) {
					String msg = "";
					// Result codes map to listener codes: 0 gives 12, -31 and -30 give 13, and -32
					// gives 15. Any other code logs an empty message and reports nothing.
					switch (resultCode) {
					case 0:
						msg = "支付成功:" + resultDesc;
						BDControlCenter.this.listener.OnPayProcessListener(
								12, "支付成功",
								payInfo.getOrderId(), payInfo.getServerId(),
								"", "");
						// Runs only on success, after the listener has been told.
						PayHandler(context, payInfo);
						break;
					case -31:
						msg = "支付失败：" + resultDesc;
						BDControlCenter.this.listener.OnPayProcessListener(
								13, "订单支付失败",
								payInfo.getOrderId(), payInfo.getServerId(),
								"", "");
						break;
					case -30:
						msg = "取消支付";
						BDControlCenter.this.listener.OnPayProcessListener(
								13, "订单支付取消",
								payInfo.getOrderId(), payInfo.getServerId(),
								"", "");
						break;
					case -32:
						msg = "订单已经提交，支付结果未知";
						BDControlCenter.this.listener.OnPayProcessListener(
								15,
								"订单已经提交，支付结果未知（比如：已经请求了，但是查询超时）",
								payInfo.getOrderId(), payInfo.getServerId(),
								"", "");
						break;
					default:
						break;
					}
					Log.i("BaseControl", msg);
				}
			});
		}
	}

	/**
	 * 
	 *<pre>
	 *创建悬浮窗 
	 *</pre>
	 */
	@Override
	public void onCreateToolBar(Activity ctx, int place) {
		BDGameSDK.showFloatView(ctx);
	}

	/**
	 * 
	 *<pre>
	 *取消悬浮窗
	 *</pre>
	 */
	@Override
	public void onToolRecycle(Activity ctx) {
		BDGameSDK.closeFloatView(ctx);
	}

	/**
	 * 
	 *<pre>
	 *退出SDK方法
	 *</pre>
	 */
	@Override
	public void onExit(Activity ctx) {
		// The SDK is destroyed before the exit callback (25) is sent.
		BDGameSDK.destroy();
		this.listener.OnExitListener(25, "退出调用成功");
	}

	@Override
	public void onLogout(Activity ctx) {
		// Unlike a session expiry or account switch, an explicit logout does not schedule a new
		// login check.
		BDGameSDK.logout();
		this.listener.OnLogoutListener(10, "注销成功");
	}

	@Override
	public void onStop(Activity ctx) {
		// Only the ad page receives stop and destroy; only analytics and the ad page receive
		// resume.
		mActivityAdPage.onStop();
	}

	@Override
	public void onDestroy(Activity ctx) {
		mActivityAdPage.onDestroy();
	}

	@Override
	public void onResume(Activity ctx) {
		mActivityAnalytics.onResume();
		mActivityAdPage.onResume();
	}

	@Override
	public void onPause(Activity ctx) {
		// Only analytics receives pause.
		mActivityAnalytics.onPause();
	}

}
