/*
 * Relays the system low-memory callback to the channel stored by SetChannel, when one is set, then
 * lets the base application handle it.
 */
package gods.common;

import com.wx.platform.WXApplication;

public class GodsApplication extends WXApplication {
    private IChannel m_channel;

    @Override
    public void onLowMemory() {
        if(m_channel != null)
            m_channel.OnLowMemory();
        super.onLowMemory();
    }

    public void SetChannel(IChannel channel)
    {
        m_channel = channel;
    }
}
