/*
 * Base channel that turns login and logout into Unity messages sent to the GodsChannel object. It
 * forwards notification calls to GodsReceiver, opens links in a browser, and reads the channel id,
 * aid and logo sprite from manifest meta-data. Subclasses supply the SDK's login, payment and
 * back-key work and may override the empty hooks.
 */
package gods.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parts every channel shares: the messages to the game, notifications, the browser and the
 * channel's settings from the manifest. A channel subclass does the SDK's login and payment.
 */
public abstract class Channel implements IChannel {
    /**
     * The game object in the Unity scene that receives the channel's messages.
     */
    public static final String GameObjectName = "GodsChannel";

    /**
     * The hosting activity, used as the context for notifications, the browser intent and manifest
     * lookups.
     */
    protected Activity m_activity;

    public Channel(Activity activity) {
        m_activity = activity;
    }

    /**
     * Tells the game that a user signed in: id, data and extra as one JSON text.
     */
    protected void OnLogin(String id, String data, String extra) {
        // data is put in as a string rather than a nested object, so the game must parse it again.
        // A null argument drops its key, since org.json removes keys set to null.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("data", data);
            json.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage(GameObjectName, "OnLogin", json.toString());
    }

    protected void OnLogout() {
        // Sent with an empty payload; the method name alone tells the game what happened.
        UnityPlayer.UnitySendMessage(GameObjectName, "OnLogout", "");
    }

    @Override
    public void RegisterNotification(int id, long triggerMillis, boolean repeat, String title, String content) {
        GodsReceiver.RegisterNotification(m_activity, id, triggerMillis, repeat, title, content);
    }

    @Override
    public void UnregisterNotification(int id) {
        GodsReceiver.UnregisterNotification(m_activity, id);
    }

    @Override
    public void OpenUrl(String url) {
        m_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public String GetChannelId() {
        // Each query reads the manifest on every call and caches nothing.
        return GodsHelper.getMetaDataValue(m_activity, "Gods_ChannelId");
    }

    @Override
    public String GetAid() {
        return GodsHelper.getMetaDataValue(m_activity, "Gods_Aid");
    }

    @Override
    public String GetLogoSprite() {
        return GodsHelper.getMetaDataValue(m_activity, "Gods_LogoSprite");
    }

    @Override
    public boolean IsGoodsListInSdk() {
        return false;
    }

    // The hooks below are left to the channel's SDK.
    @Override
    public void ShowFloatButton(boolean isShow) {
    }

    @Override
    public void HandleChannelButton() {
    }

    @Override
    public void RechargeComplete(String orderId, int goodsId) {
    }

    @Override
    public void OnLowMemory() {
    }
}
