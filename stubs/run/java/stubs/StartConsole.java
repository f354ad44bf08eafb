/*
 * The start console: runs the game's Android side under Robolectric (Android's stand-in host here)
 * and takes, one typed line at a time, the calls the game's Unity scripts make on the activity,
 * and the events a person makes on a phone. stubs/start runs it; the README shows a session.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.unity3d.player.UnityPlayer;
import com.wx.platform.utils.WXHelper;

import gods.baidu91.Baidu91Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartConsole {
    private ActivityController<Baidu91Activity> controller;
    private int shown;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        SdkServer server = new SdkServer(Collections.singletonMap(WXHelper.getMetaDataValue(app, "play800_site"),
                WXHelper.getMetaDataValue(app, "play800_key")));
        try {
            controller = Robolectric.buildActivity(Baidu91Activity.class).setup();
            settle();
            System.out.println("> started " + controller.get().getClass().getName() + "; type a call on the activity (ShowLoginWindow, Recharge u1 player order-1 gems 1 6 \"\" \"\", "
                    + "Logout, OnKeyBack, RegisterNotification 1 1700000000 false \"title\" \"text\", GetChannelId, ...), "
                    + "or an event: pause, resume, stop, restart, destroy, lowmemory, alarm, boot, sessionlost, switchaccount; quit ends");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                if (line.trim().isEmpty()) continue;
                try {
                    execute(line.trim());
                    settle();
                } catch (Exception e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    System.out.println("> error: " + cause);
                }
            }
        } finally {
            server.stop();
        }
    }

    private void execute(String line) throws Exception {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2));
        String name = words.remove(0);
        Baidu91Activity activity = controller.get();
        switch (name) {
            case "pause": controller.pause(); return;
            case "resume": controller.resume(); return;
            case "stop": controller.stop(); return;
            case "restart": controller.restart(); return;
            case "destroy": controller.destroy(); return;
            case "lowmemory": activity.getApplication().onLowMemory(); return;
            case "boot": activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)); return;
            case "sessionlost": BDGameSDK.raiseSessionInvalid(); return;
            case "switchaccount": BDGameSDK.raiseChangeAccount(0); return;
            case "alarm": {
                ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
                ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
                if (next == null) throw new IllegalStateException("no alarm is set");
                alarms.fireAlarm(next);
                return;
            }
            default:
                break;
        }
        for (Method method : activity.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != words.size()) continue;
            Object[] args = new Object[words.size()];
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < args.length; i++) args[i] = convert(words.get(i), types[i]);
            Object result = method.invoke(activity, args);
            if (method.getReturnType() != void.class) System.out.println("> " + name + " = " + result);
            return;
        }
        throw new IllegalArgumentException("no method or event " + name + " with " + words.size() + " argument(s)");
    }

    private static Object convert(String word, Class<?> type) {
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == boolean.class) {
            if (!word.equals("true") && !word.equals("false")) throw new IllegalArgumentException("not a boolean: " + word);
            return Boolean.parseBoolean(word);
        }
        if (type == String.class) return word;
        throw new IllegalArgumentException("cannot type a " + type.getSimpleName());
    }

    /** Runs what is due: network replies, then the code's own delays (splashes, the 2 s re-verify). */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<String[]> messages = UnityPlayer.messages;
        for (; shown < messages.size(); shown++) {
            String[] msg = messages.get(shown);
            System.out.println("> game received " + msg[0] + "." + msg[1] + "(" + msg[2] + ")");
        }
    }
}
