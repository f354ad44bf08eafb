/*
 * Shows a progress dialog and closes it only while it is still showing.
 */
package com.wx.platform.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待框的显示与关闭
 */
public class WXProgressUtil {
	public static ProgressDialog show(Context ctx, String title, String message) {
		return ProgressDialog.show(ctx, title, message);
	}

	public static void dismiss(ProgressDialog dialog) {
		// A null or already closed dialog is ignored, so dismiss may be called twice.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
