/*
 * Static helpers that look up package resources, manifest meta-data and declared activity classes
 * for the channel code.
 */
package gods.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.wx.platform.utils.WXHelper;

public class GodsHelper {
    /**
     * @return the id of the drawable, or 0 when the package has none of that name
     */
    public static int getDrawableResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static String getMetaDataValue(Context context, String key) {
        // Delegates to WXHelper.getMetaDataValue and returns its answer unchanged.
        return WXHelper.getMetaDataValue(context, key);
    }

    /**
     * @return the class of the index-th activity the package declares, or null
     */
    public static Class<?> GetActivityClass(Context context, int index) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // An index out of range, a package with no activities, or a class that cannot be
            // loaded all end in the catch and return null. Indexes follow the order of the package
            // manager's list.
            return Class.forName(activities[index].name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
