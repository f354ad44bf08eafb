/*
 * Robolectric tests that drive the Baidu91 activity as the game would. They cover login, logout,
 * session loss and account switch, the back key from another thread, manifest queries, lifecycle
 * forwarding and the channel splash. Each test starts a fresh activity through Host, then runs the
 * main looper. It checks the messages the stub UnityPlayer recorded, the stub Baidu SDK's state,
 * and log lines tagged by the channel code.
 */
package gods.baidu91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.baidu.gamesdk.BDGameSDK;
import com.unity3d.player.UnityPlayer;
import com.wx.platform.control.WXControlBase;

import gods.common.GodsApplication;
import gods.common.IChannel;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The game's calls and Android's events on the activity. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    /**
     * Reads the newest message the stub UnityPlayer recorded, where index 1 is the method name and
     * index 2 the payload, and fails unless it is OnLogin.
     */
    private static JSONObject lastLogin() throws Exception {
        String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals("OnLogin", message[1]);
        return new JSONObject(message[2]);
    }

    @Test
    public void loginTellsTheGameTheUidAndVerifyPayloadForEachAccount() throws Exception {
        Baidu91Activity activity = Host.start();
        List<String> uids = new ArrayList<>();
        // Two logins in a row must each reach the game with the uid and token the SDK reports at
        // that moment, and the two uids must differ.
        for (int account = 0; account < 2; account++) {
            activity.ShowLoginWindow();
            Host.idle();
            JSONObject login = lastLogin();
            // The login payload's data field is itself JSON text, so it is parsed a second time.
            JSONObject data = new JSONObject(login.getString("data"));
            assertEquals(BDGameSDK.getLoginUid(), login.getString("id"));
            assertEquals("gods_baidu91", data.getString("site"));
            assertEquals("101", data.getString("channel"));
            assertEquals(BDGameSDK.getLoginAccessToken(), data.getString("AccessToken"));
            uids.add(login.getString("id"));
        }
        assertEquals(Arrays.asList("OnLogin", "OnLogin"), Host.gameMethods());
        assertNotEquals(uids.get(0), uids.get(1));
        assertTrue(BDGameSDK.isFloatViewShown());

        // A failing SDK result must send nothing, so the count stays at the two earlier logins.
        BDGameSDK.setNextLoginResult(-20);
        activity.ShowLoginWindow();
        Host.idle();
        assertEquals(2, UnityPlayer.messages.size());
    }

    @Test
    public void logoutTellsTheGame() throws Exception {
        Baidu91Activity activity = Host.startLoggedIn();
        activity.Logout();
        Host.idle();
        assertEquals(Arrays.asList("OnLogin", "OnLogout"), Host.gameMethods());
        assertFalse(BDGameSDK.isLogined());
    }

    @Test
    public void sessionLostAndAccountSwitchLogOutThenInAgainAndSkipTheNextLoginWindowOnce() throws Exception {
        Baidu91Activity activity = Host.startLoggedIn();
        String uid = BDGameSDK.getLoginUid();

        // Session loss sends OnLogout at once and a fresh login only after 2000 ms. At 1999 ms
        // there are still two messages; one more millisecond brings OnLogin with the same uid.
        BDGameSDK.raiseSessionInvalid();
        assertEquals(Arrays.asList("OnLogin", "OnLogout"), Host.gameMethods());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(2, UnityPlayer.messages.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(uid, lastLogin().getString("id"));

        // An account switch again logs out, then logs in after 2000 ms, this time as a different
        // uid, for five messages in all.
        BDGameSDK.raiseChangeAccount(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Arrays.asList("OnLogin", "OnLogout", "OnLogin", "OnLogout", "OnLogin"), Host.gameMethods());
        assertNotEquals(uid, lastLogin().getString("id"));

        // After the switch, the next ShowLoginWindow is skipped and five messages remain; the one
        // after it logs in again, making six.
        activity.ShowLoginWindow();
        Host.idle();
        assertEquals(5, UnityPlayer.messages.size());
        activity.ShowLoginWindow();
        Host.idle();
        assertEquals(6, UnityPlayer.messages.size());
    }

    @Test
    public void backKeyFromAnotherThreadReachesTheChannelOnTheUiThread() throws Exception {
        Baidu91Activity activity = Host.start();
        // The call runs on a plain thread. Its log line must not appear until the main looper
        // runs, which shows the work was posted to the UI thread.
        Thread game = new Thread(activity::OnKeyBack);
        game.start();
        game.join();
        assertTrue(ShadowLog.getLogsForTag("Baidu_Debug_Info").stream().noneMatch(l -> l.msg.equals("OnKeyBack()")));
        Host.idle();
        assertTrue(ShadowLog.getLogsForTag("Baidu_Debug_Info").stream().anyMatch(l -> l.msg.equals("OnKeyBack()")));
    }

    @Test
    public void channelQueriesAnswerFromTheManifestAndOpenUrlStartsTheBrowser() throws Exception {
        Baidu91Activity activity = Host.start();
        assertEquals("baidu91", activity.GetChannelId());
        assertEquals("A1091", activity.GetAid());
        assertEquals("logo_baidu91", activity.GetLogoSprite());
        assertFalse(activity.IsGoodsListInSdk());
        // The language answer joins language and country with a hyphen, so zh_CN gives zh-CN.
        Locale.setDefault(new Locale("zh", "CN"));
        assertEquals("zh-CN", activity.GetSystemLanguage());

        activity.OpenUrl("http://www.example.com/news");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.example.com/news", started.getDataString());
    }

    @Test
    public void lifecycleReachesAnalyticsAndTheSdkAndDestroyClearsTheApplicationsChannel() throws Exception {
        ActivityController<Baidu91Activity> controller = Host.launch();
        Host.idle();
        GodsApplication app = (GodsApplication) controller.get().getApplication();
        // m_channel is private, so it is read by reflection before and after destroy.
        Field held = GodsApplication.class.getDeclaredField("m_channel");
        held.setAccessible(true);
        assertTrue(held.get(app) instanceof Channel_Baidu91);

        ShadowLog.clear();
        // The log lists show the order in which Android's callbacks reached analytics and the SDK;
        // destroy must then clear the application's channel.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("onPause Baidu91Activity", "onResume Baidu91Activity", "onPause Baidu91Activity"),
                messages("MobclickAgent"));
        assertEquals(Arrays.asList("ActivityAnalytics.onPause", "ActivityAnalytics.onResume", "ActivityAdPage.onResume",
                "ActivityAnalytics.onPause", "ActivityAdPage.onStop", "ActivityAdPage.onDestroy"), messages("BDGameSDK"));
        assertNull(held.get(app));

        List<String> calls = new ArrayList<>();
        // A proxy records each IChannel method called on it; for void methods the boolean returned
        // by add is discarded.
        app.SetChannel((IChannel) Proxy.newProxyInstance(IChannel.class.getClassLoader(), new Class<?>[]{IChannel.class},
                (proxy, method, args) -> calls.add(method.getName())));
        app.onLowMemory();
        assertEquals(Arrays.asList("OnLowMemory"), calls);
    }

    /**
     * Collects the message text of every captured log line with the given tag, in order.
     */
    private static List<String> messages(String tag) {
        List<String> out = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(l -> out.add(l.msg));
        return out;
    }

    @Test
    public void channelSplashShowsInTheWindowWithItsColourForItsTimeOr1500Ms() throws Exception {
        Baidu91Activity activity = Host.start();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(WindowManager.class));
        // The splash is the newest view in the window manager, and its background must be opaque
        // white.
        View splash = windows.getViews().get(windows.getViews().size() - 1);
        assertEquals(0xffffffff, ((ColorDrawable) splash.getBackground()).getColor());
        // The splash from the manifest stays for 2000 ms: it is present at 1999 ms and gone at
        // 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(windows.getViews().contains(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(windows.getViews().contains(splash));

        // A value of 2000ms is not a plain number, so the splash falls back to 1500 ms: it is
        // present at 1499 and gone at 1500.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("ChannelSplashTime", "2000ms");
        new WXControlBase().ChannelSplash(activity);
        View second = windows.getViews().get(windows.getViews().size() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(windows.getViews().contains(second));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(windows.getViews().contains(second));
    }
}
