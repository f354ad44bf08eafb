/*
 * Launches Baidu91Activity as Android launches it, then checks the start-up work. The application
 * must hold a Channel_Baidu91, and the Baidu SDK must be initialised with the manifest's app id.
 * The Unity view must carry a splash on top, and the window must keep the screen on. After 3.5 s
 * on the main looper the splash must be gone.
 */
package gods.baidu91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayer;
import com.wx.platform.model.WXBaseInfo;

import gods.common.GodsApplication;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start, as Android starts the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsUnityViewAndSplashAndInitialisesTheSdk() throws Exception {
        Baidu91Activity activity = Host.launch().get();
        Host.idle();

        // m_channel is private, so it is read by reflection.
        Field channel = GodsApplication.class.getDeclaredField("m_channel");
        channel.setAccessible(true);
        Object held = channel.get(activity.getApplication());
        assertTrue(held instanceof Channel_Baidu91);

        assertEquals("bd", WXBaseInfo.gPlatformId);
        assertEquals("3261504", WXBaseInfo.gAppId);
        // init logs code 0 for a positive appID and a non-empty key, and the layer then logs
        // initialise status 1.
        assertTrue(ShadowLog.getLogsForTag("BDGameSDK").stream().anyMatch(l -> l.msg.startsWith("init appID=3261504 ") && l.msg.endsWith("-> 0")));
        assertTrue(ShadowLog.getLogsForTag("Baidu_Debug_Info").stream().anyMatch(l -> l.msg.endsWith("initialize status：1")));

        ViewGroup content = activity.findViewById(android.R.id.content);
        UnityPlayer player = (UnityPlayer) content.getChildAt(0);
        // The splash is the player's last child, so it is drawn above the game view.
        assertTrue(player.getChildAt(player.getChildCount() - 1) instanceof LinearLayout);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Advancing the main looper by 3500 ms runs the delayed removal, which leaves the player
        // with no children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(0, player.getChildCount());
    }
}
