/*
 * Shared test setup for the Baidu91 tests. launch resets the SDK layer's singletons and static
 * flags, logs the stub SDK out and clears recorded Unity messages before building the activity, so
 * every test starts as in a fresh process. idle and waitFor drive the main looper, while payCodes
 * and gameMethods read back what the code under test emitted. The stub server is created once on
 * demand and shared until stopServer.
 */
package gods.baidu91;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.unity3d.player.UnityPlayer;
import com.wx.platform.control.BDControlCenter;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXHelper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.SdkServer;

/** What the tests share: the started activity, the server replacement, the game's messages. */
class Host {
    private static SdkServer server;

    static synchronized SdkServer server() throws Exception {
        if (server == null) {
            String site = WXHelper.getMetaDataValue(RuntimeEnvironment.getApplication(), "play800_site");
            String key = WXHelper.getMetaDataValue(RuntimeEnvironment.getApplication(), "play800_key");
            // The stub server knows one site, whose key comes from the same manifest meta-data the
            // app reads, so both sides use the same site and key.
            server = new SdkServer(Collections.singletonMap(site, key));
        }
        return server;
    }

    /**
     * Must follow a call to server(); otherwise server is null here.
     */
    static synchronized void stopServer() {
        server.stop();
        server = null;
    }

    static Baidu91Activity start() throws Exception {
        Baidu91Activity activity = launch().get();
        idle();
        return activity;
    }

    /** Starts the launcher activity and signs in through the game's ShowLoginWindow. */
    static Baidu91Activity startLoggedIn() throws Exception {
        Baidu91Activity activity = start();
        activity.ShowLoginWindow();
        idle();
        return activity;
    }

    /** Starts the launcher activity as in a new process: the SDK layer's singletons are new. */
    static ActivityController<Baidu91Activity> launch() throws Exception {
        for (Class<?> c : new Class<?>[]{BDControlCenter.class, WXControlCenter.class, WXChannelLoginAuthentication.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static fields whose type is the class itself are cleared, which resets
                // lazily created singletons without touching other state.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        BDControlCenter.bdChangeAccount = false;
        WXBaseInfo.gPlatformId = null;
        BDGameSDK.logout();
        UnityPlayer.messages.clear();
        // setup runs create, start, resume and visible, so the activity is fully shown on return.
        return Robolectric.buildActivity(Baidu91Activity.class).setup();
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 10 seconds of wall time, polling every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    /** The pay codes the channel's listener received, in order. */
    static List<String> payCodes() {
        // Keeps what follows the prefix up to the first non-digit; for example, a line whose text
        // after the prefix is 0, msg:ok yields 0.
        return ShadowLog.getLogsForTag("Baidu_Debug_Info").stream()
                .filter(l -> l.msg.startsWith("支付回调：status:"))
                .map(l -> l.msg.substring("支付回调：status:".length()).replaceAll("\\D.*", ""))
                .collect(Collectors.toList());
    }

    /** The methods the game received, in order. */
    static List<String> gameMethods() {
        return UnityPlayer.messages.stream().map(m -> m[1]).collect(Collectors.toList());
    }
}
