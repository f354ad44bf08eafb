/*
 * Routes the host game's SDK calls to a channel implementation chosen by the platform id. inital
 * copies the DGCSetting values into the static fields of WXBaseInfo, clears the stored user,
 * starts the data proxy from the config bundle, and for platform id "bd" starts BDControlCenter.
 * Every later method tests WXBaseInfo.gPlatformId the same way and passes its arguments on
 * unchanged, so it does nothing for any other id or before inital has run. One lazily created
 * instance is shared by all callers.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.utils.WXPlay800DataProxy;

/**
 * 功能说明：渠道的功能调用中心
 */
public class WXControlCenter {
    private static WXControlCenter instance;
    private static final String TAG = "WXControlCenter";

    private WXControlCenter() {


    }

    /**
     * The outer null test skips the lock once the instance exists, and the inner test stops two
     * threads that both passed the outer test from each creating one.
     */
    public static WXControlCenter getInstance() {
        if (instance == null)
            synchronized (WXControlCenter.class) {
                if (instance == null) {
                    instance = new WXControlCenter();
                }
            }
        return instance;
    }

    /**
     * 功能描述： 基础信息的初始化
     * 
     * 参数：
     * @param ctx app的Activity
     * @param appInfo 基础信息配置类
     */
    public void inital(Activity ctx, DGCSetting appInfo, WXCallBackListener listener) {
        // These are static fields, so a second call to inital overwrites the values for every user
        // of WXBaseInfo.
        WXBaseInfo.gAppId = appInfo.getAppId();
        WXBaseInfo.gAppKey = appInfo.getAppKey();
        WXBaseInfo.gContext = appInfo.getCtx();
        WXBaseInfo.gPlatformId = appInfo.getPlatformId();
        WXBaseInfo.gCpId = appInfo.getCpId();
        WXBaseInfo.gGameId = appInfo.getGameId();
        WXBaseInfo.gServerId = appInfo.getServerId();
        // Each initialisation starts with no stored user information.
        WXBaseInfo.gUserInfo = null;
        // The data proxy is started before any channel SDK, so its charge records are available to
        // the payment code that runs later.
        initdata(ctx);
        // The match is exact and case-sensitive, and a null platform id simply fails it, so no
        // channel is initialised.
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().initSDK(ctx, appInfo, listener);
        }

    }

    private void initdata(Activity act) {
        // A key missing from the bundle is passed to the data proxy as null.
        Bundle bundle = WXConfig.getParamBundle(act);

        String site = bundle.getString( "play800_site");
        String key = bundle.getString( "play800_key");
        String aid = bundle.getString( "play800_aid");

        WXPlay800DataProxy.getInstance().initSDK(act, site, key, aid);
    }

    /**
     * 功能描述： 本方法在调用登陆接口的时候使用，ctx为调用者保持一致
     * 
     * 参数：
     * @param ctx 第三方调用的activity
     * @param extra 推广信息
     */
    public void showLoginView(Activity ctx, String extra) {
        // Like every method below, this forwards only when the id set by inital is "bd"; otherwise
        // the call is dropped without any callback.
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().showLoginView(ctx, extra);
        }
    }

    public void showChargePage(Activity ctx, WXPayInfo payInfo, int pric) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().showChargePage(ctx, payInfo, pric);
        }
    }

    public void showChargePage(Activity ctx, WXPayInfo payInfo) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().showChargePage(ctx, payInfo);
        }
    }

    public void showDashboard(Activity ctx, int nFlag) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().showDashboard(ctx, nFlag);
        }
    }

    public void onPausePage(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onPausePage(ctx);
        }
    }

    public void onCreateToolBar(Activity ctx, int place) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onCreateToolBar(ctx, place);
        }
    }

    public void onToolShow(Activity ctx, double xper, double yper) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onToolShow(ctx, xper, yper);
        }
    }

    public void onToolHide(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onToolHide(ctx);
        }
    }

    public void onToolRecycle(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onToolRecycle(ctx);
        }
    }

    public void onSwitchingaccount(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onSwitchingaccount(ctx);
        }
    }

    public void onLogout(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onLogout(ctx);
        }
    }

    public void onKeyBack(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onKeyBack(ctx);
        }
    }

    public void onSubmitUserInfo(Activity ctx, Bundle bundle) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onSubmitUserInfo(ctx, bundle);
        }
    }

    public void onExit(Activity ctx) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onExit(ctx);
        }
    }

    /**
     * 功能描述：生命周期
     * 
     * 参数：
     * @param activity
     */
    public void onCreate(Activity activity) {
        // Lifecycle calls are ignored until inital has stored the platform id, so the host has to
        // call inital before forwarding them.
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onCreate(activity);
        }
    }

    public void onStop(Activity activity) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onStop(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onDestroy(activity);
        }
    }

    public void onResume(Activity activity) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onPause(activity);
        }
    }

    public void onRestart(Activity activity) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onRestart(activity);
        }
    }

    /**
     * Only the Intent is forwarded, because this callback carries no activity.
     */
    public void onNewIntent(Intent newIntent) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            BDControlCenter.getInstance().onNewIntent(newIntent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if ("bd".equals(WXBaseInfo.gPlatformId)) {
            // Request code 0 is the one checkNetwork uses when it opens the system settings.
            BDControlCenter.getInstance().onActivityResult(activity, requestCode, resultCode,
                    data);
        }
    }
}
