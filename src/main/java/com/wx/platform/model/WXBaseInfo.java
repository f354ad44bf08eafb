/*
 * Static settings and the signed-in user, shared by the SDK layer after initialisation; all start
 * as null or 0.
 */
package com.wx.platform.model;

import android.content.Context;

import com.wx.appserver.WXTokenInfo;

/**
 * 功能说明：初始化后SDK层共用的基础信息
 */
public class WXBaseInfo {
	public static String gAppId;
	public static String gAppKey;
	public static Context gContext;
	public static String gPlatformId;
	public static int gCpId;
	public static int gGameId;
	public static String gServerId;
	public static WXTokenInfo gUserInfo;
}
