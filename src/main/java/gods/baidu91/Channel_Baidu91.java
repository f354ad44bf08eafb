/*
 * Bridges the game's Channel interface to the WX control center. Init, login and pay requests
 * become Handler messages that run on the thread that built the object, while logout and back-key
 * calls go straight through. The constructor queues init, which reads a DGCSetting from the
 * parameter bundle and registers listener. The listener's login callback passes the parsed id and
 * data to OnLogin, and its logout callback calls OnLogout. Recharge builds a new WXPayInfo for
 * each order and sends it, with the price, in an SDK_PAY message.
 */
package gods.baidu91;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.common.WXConfig;
import com.wx.platform.control.BDControlCenter;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.model.WXPayInfo;

import gods.common.Channel;

import java.util.Random;

import org.json.JSONObject;

public class Channel_Baidu91 extends Channel{
	private static final String TAG = "Baidu_Debug_Info";
	/**
	 * Created in the constructor with no Looper argument, so it binds to the constructing thread's
	 * looper, and every SDK_* message is handled there.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler;
	
	private DGCSetting mDGCInfo = null;  
	private WXPayInfo mPayInfo = new WXPayInfo();
	/**
	 * Price from the latest pay message. It is multiplied by 100 when passed to the charge page.
	 */
	private int mPrice = 1;
		
	private final int SDK_LOGIN 	= 2;
	private final int SDK_PAY 		= 3;
	private final int SDK_LOGOUT    = 4;
	private final int SDK_INIT      = 1;
	
	
	public Channel_Baidu91(Activity activity) {
		super(activity);
		mHandler= new Handler()
		{
			@Override
			public void handleMessage(Message msg) 
			{
				switch(msg.what){
					case SDK_INIT:
						SDKInit();
						break;
					case SDK_LOGIN:
						SDKLogin();
						break;
					case SDK_PAY:
						// Each message carries the WXPayInfo in obj and the price in arg1. Both
						// are copied into fields before SDKPay, which reads them.
						mPayInfo = (WXPayInfo) msg.obj;
						mPrice = msg.arg1;
						SDKPay();
						break;
					default:
						break;
				}
				super.handleMessage(msg);
			}
		};
		
		// Init is queued instead of called directly, so it runs after the constructor has
		// returned, on the handler's thread.
		mHandler.sendEmptyMessage(SDK_INIT);
	}
	
	public void SDKInit(){
		Log.i(TAG, "SDKInit()");
		
			Log.i(TAG, "call WX Initialize()");
			mDGCInfo = getInitParam();	        
			WXControlCenter.getInstance().inital(m_activity, mDGCInfo, listener);
	}
	
	public void SDKLogin() {
		Log.i(TAG, "SDKLogin()");
		String extraParam = "";
		// When the flag is set, the login view is skipped once and the flag is cleared, so the
		// next call shows the view again.
		if(BDControlCenter.bdChangeAccount){
			BDControlCenter.bdChangeAccount = false;
		}else{
			WXControlCenter.getInstance().showLoginView(m_activity, extraParam);
		}		
	}
	
	public void SDKPay() {
		Log.i(TAG, "SDKPay()");
		WXControlCenter.getInstance().showChargePage(m_activity,mPayInfo,mPrice*100);//mPrice转换成分
	}
	
	public void SDKLogout() {
		WXControlCenter.getInstance().onLogout(m_activity);
	}
	@Override
	public void ShowLoginWindow() {
		Log.i(TAG, "ShowLoginWindow()");		
		mHandler.sendEmptyMessage(SDK_LOGIN);
	}

	@Override
	public void Logout() {
		Log.i(TAG, "Logout()");
		SDKLogout();
	}

		
	@Override
    public void SendPlayerInfo(String userId, String userName, int level, int serverId, String serverName) 
    {		
		try	
		{	
		    Log.i("UCGameSDK", "提交游戏扩展数据功能调用成功");
		}	
		catch (Exception e)	
		{		
		    Log.i(TAG, "提交游戏扩展数据功能异常");	
		}
    }
	
	/**
	 * Callbacks from the control center. Only login and logout reach the Channel base. The others
	 * log or do nothing.
	 */
	WXCallBackListener listener = new WXCallBackListener() {
		@Override
		public void OnSwitchingaccountListener(int status, String arg1) {
		}
		
		@Override
		public void OnSubmitUserInfoListener(int status, String arg1) {
			
		}
		
		@Override
		public void OnShowDashboardListener(int status, String arg1) {
			
		}
		
		@Override
		public void OnPayProcessListener(int status, String msg, String orderId,
				String serverId, String extraInfo, String errorDetail) {
			Log.i(TAG, "支付回调："+"status:"+status+"orderId:"+orderId+"serverId:"+serverId+"extraInfo:"+extraInfo+"errorDetail:"+errorDetail);
		}
		
		@Override
		public void OnOnKeyBackListener(int status, String arg1) {
			Log.i(TAG, "OnKeyBack()");
		}
		
		@Override
		public void OnLogoutListener(int status, String msg) {
			Log.i(TAG, "exit status:" + status);
			OnLogout();
		}
		
		@Override
		public void OnLoginListener(int status, String msg, String extra,
				String gameId, String platformId, String sessionId) {
			// Only status 7 goes on. extra must be JSON with string fields data and id. A parse
			// failure is printed and dropped, and OnLogin is not called.
			if(7 == status){
				try {
					JSONObject jsonExData	= new JSONObject(extra);
					String data = jsonExData.getString("data");
					String id = jsonExData.getString("id"); 
					Log.i(TAG, "id: "+id+"   data:"+data);
					OnLogin(id,data,"");
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
				Log.i(TAG, "login code:" + status);
		}
		
		@Override
		public void OnInitializeListener(int status, String msg) {
			Log.i(TAG, "initialize status："+status);
		}
		
		@Override
		public void OnExitListener(int status, String arg1) {
			
		}
	};
	
	/**
	 * Same mapping as WXHelper.getInitParam, but it reads WXConfig.getParamBundle. Every WX_ key
	 * must be present, and the numeric keys must parse as int.
	 */
	public DGCSetting getInitParam() {		
		Bundle bundle = WXConfig.getParamBundle(m_activity);

		DGCSetting info = new DGCSetting();
		String appid 		 = bundle.getString("WX_AppId").replace("~","");
		String appkey		 = bundle.getString("WX_AppKey").replace("~","");
		String channelid	 = bundle.getString("WX_ChannelId").replace("~","");
		String cpid			 = bundle.getString("WX_CpId").replace("~","");
		String cpname		 = bundle.getString("WX_CpName").replace("~","");
		String gameid		 = bundle.getString("WX_GameId").replace("~","");
		String gamename		 = bundle.getString("WX_GameName").replace("~","");
		String platformid	 = bundle.getString("WX_PlatformId").replace("~","");
		String screenorientation			 = bundle.getString("WX_ScreenOrientation").replace("~","");
		String secretkey	 = bundle.getString("WX_Secretkey").replace("~","");
		String serverid		 = bundle.getString("WX_ServerId").replace("~","");
		
		info.setAppId(appid);
		info.setAppKey(appkey);
		info.setChannelId(Integer.parseInt(channelid));
		info.setCpId(Integer.parseInt(cpid));
		info.setCpName(cpname);
		info.setGameId(Integer.parseInt(gameid));
		info.setGameName(gamename);
		info.setPlatformId(platformid);
		info.setScreenOrientation(Integer.parseInt(screenorientation));
		info.setSecretkey(secretkey);
		info.setServerId(serverid);
		
		return info;
	}
		
	@Override
	public void OnKeyBack() {
		
		WXControlCenter.getInstance().onKeyBack(m_activity);
	}
	@Override
	public void Recharge(String channelUserId, String userName, String orderId, String goodsName,
			int goodsId, int price, String callbackUrl, String requestOrderIdUrl) {
		Log.i(TAG, "call Recharge");
		Log.i(TAG, "Recharge pInfo:  price:" + price);
		Log.i(TAG, "Recharge pInfo:  orderId:" + orderId);
		Log.i(TAG, "Recharge pInfo:  userName:" + userName);
		Log.i(TAG, "Recharge pInfo:  channelUserId:" + channelUserId);
		
		String desc = "钻石";
		// Only a price of exactly 25 changes the description. Every other price keeps the default.
		if(price == 25){			
			desc = "月卡";
		}
		// 每次充值用自己的支付信息，随SDK_PAY消息交给UI线程
		WXPayInfo payInfo = new WXPayInfo();
		payInfo.setDesc(desc);
		payInfo.setProductDesc("充值钻石");
		payInfo.setExchangeRatio(100);
		payInfo.setOrderId(orderId);
		// nextInt(999999) gives 0 to 999998, so the role id falls between 21321 and 1021319.
		payInfo.setRoleId(String.valueOf(new Random().nextInt(999999) + 21321));
		payInfo.setRoleName(userName);
		payInfo.setGrade("12");
		payInfo.setSubject("天天撸啊撸");
		payInfo.setServerId("13");
		payInfo.setServerName("s13大发明家");
		payInfo.setGoodsCount(1);
		payInfo.setExtraInfo("ExtraInfo");
		
		// The handler takes price from arg1 and payInfo from obj. For example, a price of 6
		// reaches showChargePage as 600.
		mHandler.obtainMessage(SDK_PAY, price, 0, payInfo).sendToTarget();
	}	

}
