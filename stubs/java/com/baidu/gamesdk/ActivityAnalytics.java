/*
 * Stand-in for the Baidu game SDK's activity analytics (com.baidu.gamesdk.ActivityAnalytics):
 * logs each lifecycle call and sends nothing.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() {
        Log.i("BDGameSDK", "ActivityAnalytics.onResume");
    }

    public void onPause() {
        Log.i("BDGameSDK", "ActivityAnalytics.onPause");
    }
}
