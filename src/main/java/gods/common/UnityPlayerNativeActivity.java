/*
 * Activity that hosts the Unity player view and relays lifecycle events to it.
 */
package gods.common;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity view: creates the player, shows it and passes pause, resume and quit on to it.
 */
public class UnityPlayerNativeActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, which Android requires every override to call.
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // Quits the player first, then lets the activity finish its own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }
}
