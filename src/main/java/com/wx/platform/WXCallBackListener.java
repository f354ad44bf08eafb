/*
 * Lets the SDK layer report each step back to the game. Every method carries a status code and a
 * message. The login and payment callbacks also carry the ids the game needs to match a result to
 * its request.
 */
package com.wx.platform;

/**
 * 功能说明：SDK层回调给游戏的接口，status为各功能的回调码
 */
public interface WXCallBackListener {
	public void OnInitializeListener(int status, String msg);

	public void OnLoginListener(int status, String msg, String extra,
			String gameId, String platformId, String sessionId);

	public void OnLogoutListener(int status, String msg);

	public void OnPayProcessListener(int status, String msg, String orderId,
			String serverId, String extraInfo, String errorDetail);

	public void OnSwitchingaccountListener(int status, String msg);

	public void OnShowDashboardListener(int status, String msg);

	public void OnSubmitUserInfoListener(int status, String msg);

	public void OnOnKeyBackListener(int status, String msg);

	public void OnExitListener(int status, String msg);
}
