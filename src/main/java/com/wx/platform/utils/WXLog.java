/*
 * Thin wrappers that pass SDK log lines to android.util.Log at info, warning or error level.
 */
package com.wx.platform.utils;

import android.util.Log;

/**
 * SDK层的日志输出
 */
public class WXLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
