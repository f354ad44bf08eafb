/*
 * Receives the outcome of one form POST: either the body or a cancellation.
 */
package com.wx.platform.common;

/**
 * WXSdkHttpTask的回调，在UI线程执行
 */
public interface WXSdkHttpListener {
    /**
     * @param response 服务器返回内容，请求失败时为null
     */
    public void onResponse(String response);

    public void onCancelled();
}
