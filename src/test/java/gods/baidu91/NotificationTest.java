/*
 * Tests local notifications through the activity. RegisterNotification takes a trigger time in
 * epoch seconds and schedules an AlarmManager alarm in milliseconds. It also saves an enabled flag
 * and the trigger time in the "Notification" preferences. UnregisterNotification cancels the alarm
 * and clears the flag. A fired alarm posts the notification, and a boot broadcast schedules the
 * saved, still-enabled ids again. Every check reads Robolectric shadows of the alarm and
 * notification managers.
 */
package gods.baidu91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Local notifications, from the game's calls to the receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * 86,400,000 ms. The L on the last factor makes the product long; the value itself would also
     * fit an int.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The shadow exposes the list of scheduled alarms, which the real AlarmManager does not.
     */
    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Reads the "id" extra (-1 if absent) from each alarm's PendingIntent and sorts the ids, so
     * comparisons do not depend on scheduling order.
     */
    private static List<Integer> alarmIds(Context context) {
        return alarms(context).getScheduledAlarms().stream()
                .map(a -> shadowOf(a.operation).getSavedIntent().getIntExtra("id", -1)).sorted().collect(Collectors.toList());
    }

    /**
     * Keys seen in these tests: "<id>" holds 1 for enabled and -1 for disabled, and
     * "<id>triggerTime" holds the trigger time in ms.
     */
    private static SharedPreferences saved(Context context) {
        return context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
    }

    @Test
    public void registerSetsTheAlarmAndSavesItAndUnregisterCancelsAndDisablesIt() throws Exception {
        Baidu91Activity activity = Host.start();
        // One hour ahead, in seconds. The alarm and the saved time are both expected at seconds *
        // 1000.
        long seconds = System.currentTimeMillis() / 1000 + 3600;
        activity.RegisterNotification(3, seconds, false, "Energy", "Your energy is full");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).peekNextScheduledAlarm();
        assertEquals(seconds * 1000, alarm.triggerAtTime);
        // The default of -1 means this passes only if the flag was actually written as 1.
        assertEquals(1, saved(activity).getInt("3", -1));
        assertEquals(seconds * 1000, saved(activity).getLong("3triggerTime", 0));

        // 2.5 days ago. A repeating notification must be moved forward by whole days: start T-2.5d
        // plus 3 days gives T+0.5d, which lies in (now, now+DAY].
        long past = System.currentTimeMillis() - 2 * DAY - DAY / 2;
        activity.RegisterNotification(4, past / 1000, true, "Daily", "Come back");
        long now = System.currentTimeMillis();
        long next = saved(activity).getLong("4triggerTime", 0);
        assertTrue(next > now && next <= now + DAY);
        // past/1000*1000 drops the milliseconds the API never received, so the next trigger must
        // be an exact multiple of DAY after the registered second.
        assertEquals(0, (next - past / 1000 * 1000) % DAY);

        activity.UnregisterNotification(3);
        // Only the repeating alarm 4 is left. The default of 1 below shows that -1 was actually
        // stored for id 3.
        assertEquals(List.of(4), alarmIds(activity));
        assertEquals(-1, saved(activity).getInt("3", 1));
    }

    @Test
    public void firedAlarmPostsTheNotificationThatOpensTheLauncherAndDisablesAOneShot() throws Exception {
        Baidu91Activity activity = Host.start();
        // 60 s ahead, so both alarms are still scheduled when they are fired by hand through the
        // shadow.
        long seconds = System.currentTimeMillis() / 1000 + 60;
        activity.RegisterNotification(5, seconds, false, "Energy", "Your energy is full");
        activity.RegisterNotification(6, seconds, true, "Daily", "Come back");
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(activity).getScheduledAlarms()) {
            alarms(activity).fireAlarm(alarm);
        }
        // Lets the receiver run and post the notification before the checks.
        Host.idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the same id it was registered with.
        Notification shown = shadowOf(manager).getNotification(5);
        assertEquals("Energy", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your energy is full", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Baidu91Activity.class.getName(), open.getComponent().getClassName());
        // Firing disables the one-shot id 5 (-1), while the repeating id 6 stays enabled (1).
        assertEquals(-1, saved(activity).getInt("5", 1));
        assertEquals(1, saved(activity).getInt("6", -1));
    }

    @Test
    public void bootRegistersTheSavedActiveIdsFrom0To9Again() throws Exception {
        Baidu91Activity activity = Host.start();
        long seconds = System.currentTimeMillis() / 1000 + 60;
        activity.RegisterNotification(1, seconds, false, "a", "a");
        activity.RegisterNotification(2, seconds, false, "b", "b");
        // Id 12 lies outside the 0 to 9 range that the boot pass reads, so it must not return.
        activity.RegisterNotification(12, seconds, false, "c", "c");
        activity.UnregisterNotification(2);
        AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Cancels every alarm, so after the broadcast the only alarms counted are those the boot
        // handling scheduled.
        alarms(activity).getScheduledAlarms().forEach(a -> manager.cancel(a.operation));

        activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.idle();
        // Id 1 comes back, id 2 does not because it was unregistered, and id 12 does not because
        // it is outside 0 to 9.
        assertEquals(List.of(1), alarmIds(activity));
        assertEquals(seconds * 1000, alarms(activity).peekNextScheduledAlarm().triggerAtTime);
    }
}
