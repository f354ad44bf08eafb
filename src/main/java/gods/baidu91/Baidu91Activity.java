/*
 * Unity host activity for this channel. It supplies Channel_Baidu91 as its IChannel. Each
 * lifecycle callback and each activity result runs the superclass first, then goes to the
 * WXControlCenter singleton with the same activity.
 */
package gods.baidu91;

import android.content.Intent;

import com.wx.platform.control.WXControlCenter;

import gods.common.GodsUnityPlayerNativeActivity;
import gods.common.IChannel;

public class Baidu91Activity extends GodsUnityPlayerNativeActivity {
    @Override
    protected IChannel CreateChannel() {
        return new Channel_Baidu91(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WXControlCenter.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WXControlCenter.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WXControlCenter.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WXControlCenter.getInstance().onStop(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WXControlCenter.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the codes and the intent on unchanged, so the control center sees every result
        // this activity receives.
        WXControlCenter.getInstance().onActivityResult(this, requestCode,resultCode, data);
    }
}
