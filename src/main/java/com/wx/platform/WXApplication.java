/*
 * Application subclass that only runs BDGameApplication's own onCreate.
 */
package com.wx.platform;

import com.baidu.gamesdk.BDGameApplication;

public class WXApplication extends BDGameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
