/*
 * Contract each channel's control class implements: set up the SDK with the app settings and a
 * callback listener, show its login view, and open its payment page.
 */
package com.wx.platform.control;

import android.app.Activity;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.model.WXPayInfo;

/**
 * 功能说明：各渠道Control必须实现的接口
 */
public interface WXControlInterface {
	public void initSDK(Activity activity, DGCSetting appInfo, WXCallBackListener listener);

	public void showLoginView(Activity ctx, String extra);

	public void showChargePage(Activity ctx, WXPayInfo payInfo, int pric);
}
