/*
 * Stand-in for the Baidu game SDK's ad page (com.baidu.gamesdk.ActivityAdPage): shows no ad, logs
 * each lifecycle call.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onResume() {
        Log.i("BDGameSDK", "ActivityAdPage.onResume");
    }

    public void onStop() {
        Log.i("BDGameSDK", "ActivityAdPage.onStop");
    }

    public void onDestroy() {
        Log.i("BDGameSDK", "ActivityAdPage.onDestroy");
    }
}
