/*
 * Tests the SDK layer as the game calls it through WXControlCenter. A dynamic proxy stands in for
 * WXCallBackListener and records every callback as "method firstArgument", so a whole run can be
 * compared with one expected list. The tests also cover WXControlBase's bundle mapping and network
 * check, and the manifest settings read by both WXHelper and Channel_Baidu91. Finally they cover
 * WXConfig's signed request parameters and channel lookup, and the JSON login payloads, which are
 * also kept in static fields.
 */
package gods.baidu91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.baidu.gamesdk.BDGameSDK;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.control.WXControlBase;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.model.SubmitInfo;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXMD5Utils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The SDK layer's routes and rules, as a caller of WXControlCenter uses them. */
@RunWith(RobolectricTestRunner.class)
public class SdkLayerTest {
    @Test
    public void bdRoutesReachTheBaiduControlAndOtherPlatformsRouteNothing() throws Exception {
        Baidu91Activity activity = Host.startLoggedIn();
        List<String> calls = new ArrayList<>();
        // Every listener method, whatever its name, appends its name and args[0]. Any unexpected
        // or missing callback therefore shows up in the list comparison.
        WXCallBackListener listener = (WXCallBackListener) Proxy.newProxyInstance(WXCallBackListener.class.getClassLoader(),
                new Class<?>[]{WXCallBackListener.class}, (proxy, method, args) -> calls.add(method.getName() + " " + args[0]));
        DGCSetting setting = WXHelper.getInitParam(activity);
        WXControlCenter center = WXControlCenter.getInstance();
        // The setting comes from the manifest with platform "bd", so calls are routed to the Baidu
        // control.
        center.inital(activity, setting, listener);
        center.showDashboard(activity, 0);
        center.onSwitchingaccount(activity);
        center.onSubmitUserInfo(activity, new Bundle());
        WXPayInfo pay = new WXPayInfo();
        pay.setOrderId("order-1");
        center.showChargePage(activity, pay);
        center.onToolRecycle(activity);
        // onToolRecycle has closed the float view, and onCreateToolBar shows it again, as seen
        // through BDGameSDK's flag.
        assertFalse(BDGameSDK.isFloatViewShown());
        center.onCreateToolBar(activity, 0);
        assertTrue(BDGameSDK.isFloatViewShown());
        // A non-zero result signs in no new account, but it still reaches the listener as the
        // switching callback with code 20 in the list below.
        BDGameSDK.raiseChangeAccount(-20);
        center.onExit(activity);
        // onExit signs the account out.
        assertFalse(BDGameSDK.isLogined());
        // The codes in order are: initialise 1, dashboard 17, switch 18, submit 22, pay 13 (the
        // pay answers unpaid by default), switch 20 from the raised event, and exit 25.
        assertEquals(Arrays.asList("OnInitializeListener 1", "OnShowDashboardListener 17", "OnSwitchingaccountListener 18",
                "OnSubmitUserInfoListener 22", "OnPayProcessListener 13", "OnSwitchingaccountListener 20", "OnExitListener 25"), calls);

        // After initialising again with platform "mi", the calls are cleared so that only the
        // three calls below are checked. None of them may reach the listener.
        setting.setPlatformId("mi");
        center.inital(activity, setting, listener);
        calls.clear();
        center.showDashboard(activity, 0);
        center.onSwitchingaccount(activity);
        center.onExit(activity);
        assertEquals(new ArrayList<String>(), calls);
    }

    @Test
    public void submitInfoToBeanMapsTheBundlesKeys() {
        Bundle bundle = new Bundle();
        // The key "zoneld" is spelled as the bean's getZoneld is, so the keys must match exactly.
        for (String key : new String[]{"typeid", "roleid", "roleName", "roleLevel", "zoneld", "zoneName", "balance", "vip", "partyName"}) {
            bundle.putString(key, key + "-value");
        }
        SubmitInfo info = new WXControlBase().SubmitInfoToBean(bundle);
        assertEquals(Arrays.asList("typeid-value", "roleid-value", "roleName-value", "roleLevel-value", "zoneld-value",
                "zoneName-value", "balance-value", "vip-value", "partyName-value"), Arrays.asList(info.getTypeid(),
                info.getRoleid(), info.getRoleName(), info.getRoleLevel(), info.getZoneld(), info.getZoneName(),
                info.getBalance(), info.getVip(), info.getPartyName()));
        // A null bundle gives a bean whose fields are null, not an exception.
        assertNull(new WXControlBase().SubmitInfoToBean(null).getRoleid());
    }

    @Test
    public void checkNetworkAsksForANetworkOnlyWhenThereIsNone() throws Exception {
        Baidu91Activity activity = Host.start();
        // Robolectric starts with an active network, so the check passes and no dialog is shown.
        assertTrue(new WXControlBase().checkNetwork(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check fails and shows an alert with this message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(new WXControlBase().checkNetwork(activity));
        assertEquals("网络未连接,请设置网络", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void initParamReadsTheChannelsSettingFromTheManifest() throws Exception {
        Baidu91Activity activity = Host.start();
        DGCSetting sdk = WXHelper.getInitParam(activity);
        // Both read paths must give the same eleven values. Strings and boxed ints are compared as
        // they are, so "101" and 101 would not match.
        DGCSetting channel = new Channel_Baidu91(activity).getInitParam();
        for (DGCSetting s : new DGCSetting[]{sdk, channel}) {
            assertEquals(Arrays.asList("3261504", "gods-bd-appkey", 101, 17, "Lormefen", 91, "Gods", "bd", 0, "gods-bd-secret", "1"),
                    Arrays.asList(s.getAppId(), s.getAppKey(), s.getChannelId(), s.getCpId(), s.getCpName(), s.getGameId(),
                            s.getGameName(), s.getPlatformId(), s.getScreenOrientation(), s.getSecretkey(), s.getServerId()));
        }
    }

    @Test
    public void configSignsRequestsAndMapsPlatformsToChannelIds() throws Exception {
        Baidu91Activity activity = Host.start();
        long before = System.currentTimeMillis() / 1000;
        // Splitting on & and = gives name, value pairs. Index 1 holds the site, index 3 the sign
        // and index 5 the time in seconds.
        String[] parts = WXConfig.getParameter(activity).split("[&=]");
        assertEquals(Arrays.asList("site", "gods_baidu91", "sign"), Arrays.asList(parts).subList(0, 3));
        long time = Long.parseLong(parts[5]);
        // The signed time must fall between the seconds read before and after the call.
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);
        // The sign is the MD5 of site + time + key, written as 32 lowercase hex digits.
        assertEquals(WXMD5Utils.MD5("gods_baidu91" + time + "gods-site-key"), parts[3]);
        assertTrue(parts[3].matches("[0-9a-f]{32}"));

        assertEquals("101", WXConfig.getChannelID());
        // gPlatformId is static. With an unknown platform, getChannelID gives null instead of a
        // channel id.
        WXBaseInfo.gPlatformId = "none";
        assertNull(WXConfig.getChannelID());
    }

    @Test
    public void loginPayloadsShareSiteAndChannelAndLeaveOutNullValues() throws Exception {
        Baidu91Activity activity = Host.start();
        // A null token gives no "AccessToken" key at all. The same JSON is also stored in
        // BaiDu_Login_Verify_Info.
        String json = WXChannelLoginAuthentication.getInstance(activity).getRAW_Baidu(null);
        JSONObject payload = new JSONObject(json);
        assertEquals("gods_baidu91", payload.getString("site"));
        assertEquals("101", payload.getString("channel"));
        assertFalse(payload.has("AccessToken"));
        assertEquals(json, WXChannelLoginAuthentication.BaiDu_Login_Verify_Info);

        // each builder keeps its payload in its own channel's field
        String ttYuYin = WXChannelLoginAuthentication.getInstance(activity).getRAW_TTYuYin("sid", "uid", "1");
        String pengYouWan = WXChannelLoginAuthentication.getInstance(activity).getRAW_PengYouWan("uid", "token", "1");
        assertEquals(ttYuYin, WXChannelLoginAuthentication.TTYuYin_Login_Verify_Info);
        assertEquals(pengYouWan, WXChannelLoginAuthentication.PengYouWan_Login_Verify_Info);
    }
}
