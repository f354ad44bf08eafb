/*
 * Shared instance that remembers the site, key and aid from initSDK and writes charge events to
 * the log along with them.
 */
package com.wx.platform.utils;

import android.app.Activity;

/**
 * 数据统计代理：保存site/key/aid，并记录充值事件。厂商的数据统计SDK不在本代码内，事件只写入日志。
 */
public class WXPlay800DataProxy {
	private static final String TAG = "WXPlay800DataProxy";
	private static WXPlay800DataProxy instance = null;
	private String site;
	private String key;
	private String aid;

	public static synchronized WXPlay800DataProxy getInstance() {
		if (instance == null) {
			instance = new WXPlay800DataProxy();
		}
		return instance;
	}

	public void initSDK(Activity act, String site, String key, String aid) {
		this.site = site;
		this.key = key;
		this.aid = aid;
		// The key is stored but never written to the log.
		WXLog.i(TAG, "initSDK site:" + site + " aid:" + aid);
	}

	public void onChargeRequest(String userName, String orderId, String item, int price) {
		// Before initSDK has run, site and aid are still null and print as null.
		WXLog.i(TAG, "onChargeRequest site:" + site + " aid:" + aid + " orderId:" + orderId + " item:" + item + " price:" + price);
	}

	public void onChargeSuccess(String orderId) {
		WXLog.i(TAG, "onChargeSuccess site:" + site + " aid:" + aid + " orderId:" + orderId);
	}
}
