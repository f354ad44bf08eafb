package gods.baidu91;

import android.content.Intent;

import com.wx.platform.WXCommPlatform;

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
        WXCommPlatform.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WXCommPlatform.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WXCommPlatform.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WXCommPlatform.getInstance().onStop(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WXCommPlatform.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WXCommPlatform.getInstance().onActivityResult(this, requestCode,resultCode, data);
    }
}
