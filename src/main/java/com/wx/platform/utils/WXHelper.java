/*
 * Static helpers that read the app's manifest meta-data and find drawable ids by name through
 * reflection on the generated R$drawable class. getInitParam builds a DGCSetting from the WX_
 * meta-data keys. It strips '~' characters from each value and parses the numeric ones as int.
 */
package com.wx.platform.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.wx.platform.model.DGCSetting;

public class WXHelper {	
	private static final String TAG = "WXHelper";
		/**
		 * Returns null when the key is absent or the package info cannot be read. Values that are
		 * not strings come back through toString.
		 */
		public static String getMetaDataValue(Context context, String key) {
		    String value = null;
		    try {
		        ApplicationInfo info = context
		                .getPackageManager()
		                .getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
		        if (info != null && info.metaData != null) {
		            Object object = info.metaData.get(key);
		            if (object != null) {
		                value = object.toString();
		            }
		        }
		    } catch (PackageManager.NameNotFoundException nnfe) {
		        Log.v(TAG,"Could not read the name in the manifest file.");
		    }
		    return value;
		}
		public static int getDrawableResourceId (Context ctx,String resourcesName){
			// Stays -1 when the class or the field is not found, or when the field cannot be read.
			int id = -1;
			try {
				// Looks up R$drawable under the context's package name, then reads the static int
				// field named resourcesName.
				Class<?> clas = Class.forName(ctx.getPackageName()+".R$drawable");
				id= clas.getField(resourcesName).getInt(null);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				WXLog.e(TAG, e.toString());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				WXLog.e(TAG, e.toString());
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
				WXLog.e(TAG, "ChannelSplash does not exist");
			}
			return id;
		}
		public static DGCSetting getInitParam(Context ctx) {
			Bundle bundle = null;
			try {
					bundle = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
					// Logs each meta-data key, Base64-encoded. Only the keys are logged, never
					// their values.
					for (String key : bundle.keySet()) {
						String str = "Key=" + key;
						byte[] b = Base64.encode(str.getBytes(),Base64.DEFAULT);
						String base64str = new String(b);
						Log.i("Bundle Content", base64str);
					}
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}

			DGCSetting info = new DGCSetting();
			// Every WX_ key must be present, because getString returns null for a missing one and
			// replace then throws. Each '~' is removed, so "~123" becomes "123".
			String appid 		 = bundle.getString("WX_AppId").replace("~","");
			String appkey		 = bundle.getString("WX_AppKey").replace("~","");
			String channelid	 = bundle.getString("WX_ChannelId").replace("~","");
			String cpid			 = bundle.getString("WX_CpId").replace("~","");
			String cpname		 = bundle.getString("WX_CpName").replace("~","");
			String gameid		 = bundle.getString("WX_GameId").replace("~","");
			String gamename		 = bundle.getString("WX_GameName").replace("~","");
			String platformid	 = bundle.getString("WX_PlatformId").replace("~","");
			String screenorientation			 = bundle.getString("WX_ScreenOrientation").replace("~","");
			String secretkey	 = bundle.getString("WX_Secretkey").replace("~","");
			String serverid		 = bundle.getString("WX_ServerId").replace("~","");
			
			info.setAppId(appid);
			info.setAppKey(appkey);
			// Channel id, CP id, game id and screen orientation must be decimal integers once the
			// '~' characters are removed. Otherwise parseInt throws NumberFormatException.
			info.setChannelId(Integer.parseInt(channelid));
			info.setCpId(Integer.parseInt(cpid));
			info.setCpName(cpname);
			info.setGameId(Integer.parseInt(gameid));
			info.setGameName(gamename);
			info.setPlatformId(platformid);
			info.setScreenOrientation(Integer.parseInt(screenorientation));
			info.setSecretkey(secretkey);
			info.setServerId(serverid);
			
			return info;
		}
	
}
