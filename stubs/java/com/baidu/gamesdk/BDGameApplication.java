/*
 * Stand-in for the Baidu game SDK's application class (com.baidu.gamesdk.BDGameApplication).
 */
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {
}
