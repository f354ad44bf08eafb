/*
 * Schedules local notifications as AlarmManager broadcasts and keeps a record of each one in the
 * "Notification" SharedPreferences, keyed by id. When the device boots, onReceive reloads those
 * records and schedules them again. When a scheduled broadcast arrives, it posts a tray
 * notification that opens the launcher activity. A one-shot notification marks its record disabled
 * when it fires, so a later boot does not schedule it again. Repeating notifications fire once a
 * day, and GodsNotification moves a past repeating start time forward to the next future daily
 * slot.
 */
package gods.common;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

public class GodsReceiver extends BroadcastReceiver {
    static final String NotificationName = ".Gods_Notification";
    /**
     * One day in milliseconds (86,400,000), which still fits in an int.
     */
    static final int RepeatInterval = 1000 * 60 * 60 * 24;    //ms
    /**
     * LoadAllNotification only scans ids 0 to 9, so a record saved under any other id is never
     * restored after a reboot.
     */
    static final int NotificationCount = 10;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        Log.d("Unity","Gods: onReceive......................"+intent.getAction());
        // After a reboot the alarms are gone, so each saved record is scheduled again with isSave
        // false, because it is already stored.
        if(action.equals("android.intent.action.BOOT_COMPLETED"))
        {
            ArrayList<GodsNotification> l = LoadAllNotification(context);
            for(GodsNotification gn : l)
            {
                RegisterNotification(context,gn,false);
            }
            return;
        }
        // Matches the package-specific action that every alarm intent in this class is built with.
        if(action.equals(GetNotificationName(context)))
        {
            // A missing "repeat" extra counts as repeating. A one-shot alarm disables its record
            // here so that a later boot skips it.
            if(intent.getBooleanExtra("repeat", true)==false){
                int id=intent.getIntExtra("id", -1);
                if(id!=-1)
                    UpdateNotificationDisable(context, id);
            }
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence contentTitle = intent.getStringExtra("title");  				//通知栏标题
            CharSequence contentText = intent.getStringExtra("content");      			//通知栏内容
            int icon = GodsHelper.getDrawableResourceId(context, "app_icon");    		//通知栏显示图标
            long when = System.currentTimeMillis();               						//通知产生的时间，会在通知信息里显示
            Notification notification = new Notification();
            notification.icon = icon;
            notification.when =when;
            //创建一个Intent和一个PendingIntent对象。
            Intent notificationIntent = new Intent(context.getApplicationContext(),GodsHelper.GetActivityClass(context,0));
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent pi = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            //用上面的属性设置Notification的事件信息
            notification.setLatestEventInfo(context, contentTitle, contentText, pi);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            //把Notification传递给NotificationManager
            mNotificationManager.notify(intent.getIntExtra("id", 0), notification);

        }
    }

    static String GetNotificationName(Context context)
    {
        return context.getPackageName()+NotificationName;
    }

    /**
     * The GodsNotification constructor moves a past repeating trigger time forward, and the record
     * is saved before the alarm is set.
     */
    public static void RegisterNotification(Context context, int id, long triggerMillis,boolean repeat,String title,String content)
    {
        RegisterNotification(context, new GodsNotification(id, triggerMillis, repeat, title, content),true);
    }


    /**
     * The PendingIntent has to match the registered one by action and request code (the id).
     * Extras are ignored in intent matching, so a bare intent cancels the alarm.
     */
    public static void UnregisterNotification(Context context,int id)
    {   Intent amIntent = new Intent(GetNotificationName(context));
        PendingIntent pi = PendingIntent.getBroadcast(context, id, amIntent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
        UpdateNotificationDisable(context, id);
    }
    /**
     * Only the flag key is set to -1. The other keys stay in place, but LoadAllNotification skips
     * the record.
     */
    private static void UpdateNotificationDisable(Context context,int id)
    {
        SharedPreferences sp = context.getSharedPreferences("Notification", Context.MODE_APPEND);
        SharedPreferences.Editor edit = sp.edit();
        String sid = String.valueOf(id);
        edit.putInt(sid, -1);
        edit.commit();
    }
    private static void RegisterNotification(Context context,GodsNotification gn,boolean isSave)
    {
        Log.d("Unity", "RegisterNotification"+new Date(gn.TriggerMillis).toString()+" currentTicks"+System.currentTimeMillis());
        Intent amIntent = new Intent(GetNotificationName(context));
        amIntent.putExtra("title", gn.Title);
        amIntent.putExtra("content", gn.Content);
        amIntent.putExtra("id", gn.Id);
        amIntent.putExtra("repeat", gn.Repeat);
        // The id is the request code, so each id gets its own alarm. FLAG_CANCEL_CURRENT replaces
        // any earlier PendingIntent for that id, so registering the same id again takes the new
        // extras and supersedes the old alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, gn.Id, amIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(isSave)
            SaveNotification(context, gn);
        // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
        if (gn.Repeat)
            am.setRepeating(AlarmManager.RTC_WAKEUP, gn.TriggerMillis, RepeatInterval, pi);
        else
            am.set(AlarmManager.RTC_WAKEUP, gn.TriggerMillis, pi);
    }

    private static void SaveNotification(Context context,GodsNotification notification)
    {
        SharedPreferences sp = context.getSharedPreferences("Notification", Context.MODE_APPEND);
        SharedPreferences.Editor edit = sp.edit();
        String sid = String.valueOf(notification.Id);
        // A flag value of 1 marks the record active. Any value other than -1, which is also the
        // default for a missing key, makes LoadAllNotification restore it.
        edit.putInt(sid, 1);
        edit.putLong(sid + "triggerTime", notification.TriggerMillis);
        edit.putBoolean(sid + "repeat", notification.Repeat);
        edit.putString(sid + "title", notification.Title);
        edit.putString(sid + "content", notification.Content);
        edit.commit();
    }

    private static ArrayList<GodsNotification> LoadAllNotification(Context context)
    {
        ArrayList<GodsNotification> l = new ArrayList<>();

        SharedPreferences sp = context.getSharedPreferences("Notification",Context.MODE_APPEND);
        for(int index=0;index<NotificationCount;index++) {
            String id = String.valueOf(index);
            if (sp.getInt(id, -1) != -1)
                l.add(new GodsNotification(index,
                        sp.getLong(id + "triggerTime", 0),
                        sp.getBoolean(id + "repeat", false),
                        sp.getString(id + "title", ""),
                        sp.getString(id + "content", "")
                ));
        }
        return l;
    }

    public static class GodsNotification
    {
        public GodsNotification(int id,long triggerMillis,boolean repeat,String title,String content)
        {
            Id=id;
            TriggerMillis=repeat?GetNextRepeatTime(triggerMillis):triggerMillis;
            Repeat=repeat;
            Title=title;
            Content=content;
        }
        public int Id;
        public long TriggerMillis;
        public boolean Repeat;
        public String Title;
        public String Content;

        /**
         * Skips whole days past now. For example, with now 2.5 days after time, elapsedDays is 2
         * and the result is time plus 3 days, which is half a day ahead. A time that is not
         * earlier than now is returned unchanged.
         */
        long GetNextRepeatTime(long time)
        {
            long next =time;
            long now = System.currentTimeMillis();
            if(now > next) //下一个提示时间已经过了
            {
                long elapsedDays = (now-next)/RepeatInterval;	        			//经过的天数
                next = next+ RepeatInterval*(1+elapsedDays);            			//经过的天数加一再乘以每天的毫秒数，得到下一次提示时间
            }
            return next;
        }

    }
}
