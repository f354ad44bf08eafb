/*
 * Contract between the game shell and a channel. It covers login and logout, recharge, player
 * info, system events, browser and notification calls, and queries for channel settings.
 */
package gods.common;

/**
 * What the game shell asks of a sales/login channel. The activity forwards the game's calls here.
 */
public interface IChannel {
    void ShowLoginWindow();

    void Logout();

    /**
     * Takes the price as an int, plus both a callback URL and an order-id request URL; no unit for
     * price is fixed here.
     */
    void Recharge(String channelUserId, String userName, String orderId, String goodsName, int goodsId, int price, String callbackUrl, String requestOrderIdUrl);

    void RechargeComplete(String orderId, int goodsId);

    void SendPlayerInfo(String userId, String userName, int level, int serverId, String serverName);

    void OnKeyBack();

    void OnLowMemory();

    void ShowFloatButton(boolean isShow);

    void HandleChannelButton();

    void OpenUrl(String url);

    String GetChannelId();

    String GetAid();

    String GetLogoSprite();

    boolean IsGoodsListInSdk();

    void RegisterNotification(int id, long triggerMillis, boolean repeat, String title, String content);

    void UnregisterNotification(int id);
}
