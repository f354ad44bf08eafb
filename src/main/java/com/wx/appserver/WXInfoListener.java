/*
 * Callbacks that deliver the server's login token and its order-creation reply to the caller.
 */
package com.wx.appserver;

/**
 * 服务器请求的回调
 */
public interface WXInfoListener {
    public void onGotTokenInfo(WXTokenInfo tokenInfo);

    /**
     * @param Orader 创建订单的返回内容，失败时为null或空
     */
    public void onGotOraderInfo(String Orader);
}
