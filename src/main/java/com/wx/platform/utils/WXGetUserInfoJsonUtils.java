/*
 * Builds the user-info JSON texts returned after login, from a lazily created shared instance.
 */
package com.wx.platform.utils;

import com.wx.appserver.WXTokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼接登录成功后返回给游戏的用户信息JSON
 */
public class WXGetUserInfoJsonUtils {
	private static WXGetUserInfoJsonUtils instance = null;

	public static synchronized WXGetUserInfoJsonUtils getInstance() {
		if (instance == null) {
			instance = new WXGetUserInfoJsonUtils();
		}
		return instance;
	}

	/**
	 * @return 百度用户信息JSON，"id"为百度的uid
	 */
	public String Baidu_UserInfo_ThirdParty_Processor(WXTokenInfo tokenInfo) {
		JSONObject json = new JSONObject();
		try {
			// org.json drops a key whose value is null, so a null id gives {}.
			json.put("id", tokenInfo.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * @return ex的内容，加上"data"为登录验证的原始数据raw
	 */
	public String Mosaic_return(String ex, String raw) {
		try {
			// For example, ex {"a":1} and raw r give {"a":1,"data":"r"}. A "data" key already in
			// ex is replaced, and text that is not a JSON object is returned unchanged.
			JSONObject json = new JSONObject(ex);
			json.put("data", raw);
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return ex;
		}
	}
}
