/*
 * Fetches, for a platform id, a JSON description of a control from the configured host, then
 * downloads the named jar over https and instantiates the named class as a WXControlBase.
 * CreateControl drives one shared factory through StartCreate. StartCreate posts the request,
 * waits up to three seconds for the reply, reads data.httppath and data.classpath, and hands them
 * to LoadedControl. Every control that loads is kept in a static list, so getLoadedControl can
 * later find it by its pid.
 */
package com.wx.platform.utils;

import android.app.Activity;
import android.util.Log;

import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.control.WXControlBase;
import com.wx.platform.model.DGCSetting;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class WXControlFactory {
	private static final String TAG = "WXControlFactory";
	// the vendor's server, which names the control and serves its jar over https
	private static final String CONTROL_HOST = "www.sdkhost.example";
	/**
	 * Holds every control loaded so far. It is shared across all calls and searched by
	 * getLoadedControl.
	 */
	private static List<WXControlBase> list = new ArrayList<WXControlBase>();
	/**
	 * Result of the latest StartCreate. It is reset to null at the start of each call, so any
	 * failed step leaves it null.
	 */
	private static WXControlBase Control = null;
	private static WXControlFactory factory = null;
	/**
	 * The HTTP listener writes this field and the RequestControlHttpURL_isresponse flag, and
	 * RequestControlHttpURL polls them. Both are reset before each request.
	 */
	private String Controlurl = "";
	private boolean RequestControlHttpURL_isresponse = false;

	private WXControlFactory() {

	}

	/**
	 * Returns null when the request, the parsing or the class load fails, because StartCreate
	 * catches the exception and only logs it.
	 */
	public static WXControlBase CreateControl(Activity ctx,DGCSetting info) {
		if (factory == null) {
			factory = new WXControlFactory();
			factory.StartCreate(ctx,info);
		} else {
			factory.StartCreate(ctx,info);
		}

		return Control;
	}

	private synchronized void StartCreate(Activity ctx,DGCSetting info) {
		Control = null;
		try {
			String controlHttpURL = RequestControlHttpURL(ctx,info.getPlatformId());
			JSONObject object = new JSONObject(controlHttpURL);
			// The data field holds a JSON string, so it is parsed a second time. A missing key
			// throws JSONException, which is caught below and leaves Control null.
			JSONObject data = new JSONObject(object.getString("data"));
			String jarhttppath = data.getString("httppath");
			String classpath = data.getString("classpath");
			LoadedControl(jarhttppath, classpath);
		} catch (Exception e) {
			Log.e(TAG, "StartCreate:LoadedControlErro");
		}

	}

	private void LoadedControl(String jarhttppath, String classpath) {
		try {
			URL url = new URL(jarhttppath);
			// Any jar that is not on the configured host over https is rejected, and Control stays
			// null.
			if (!"https".equals(url.getProtocol()) || !CONTROL_HOST.equals(url.getHost())) {
				WXLog.e(TAG, "LoadedControl: jar not served by " + CONTROL_HOST + " over https");
				return;
			}
			URL[] urls = new URL[] { url };
			// The parent is this class's loader, so the loaded class resolves WXControlBase to the
			// same type and the cast below can succeed.
			URLClassLoader loader = new URLClassLoader(urls, WXControlFactory.class.getClassLoader());
			Class<?> clazz = loader.loadClass(classpath);
			// The class needs an accessible no-argument constructor. A ClassCastException here is
			// not among the caught exception types.
			WXControlBase control = (WXControlBase) clazz.newInstance();
			Control = control;	
			list.add(control);

		} catch (MalformedURLException e) {
			WXLog.e(TAG, "LoadedControl: MalformedURLException");
		} catch (ClassNotFoundException e) {
			WXLog.e(TAG, "LoadedControl: ClassNotFoundException");
		} catch (InstantiationException e) {
			WXLog.e(TAG, "LoadedControl: InstantiationException ");
		} catch (IllegalAccessException e) {
			WXLog.e(TAG, "LoadedControl: IllegalAccessException ");
		}
	}

	private String RequestControlHttpURL(Activity ctx,final String pid) {
		String url = "https://" + CONTROL_HOST + "/sdk/getchanneljarpath?" + WXConfig.getParameter(ctx);
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair() {
			@Override
			public String getValue() {
				return pid;
			}

			@Override
			public String getName() {
				return "pid";
			}
		});
		// Cleared before posting, so a reply left from an earlier call is not returned for this
		// one.
		Controlurl = "";
		RequestControlHttpURL_isresponse = false;
		WXSdkHttpTask task = new WXSdkHttpTask(ctx);
		task.doPost(new WXSdkHttpListener() {

			@Override
			public void onResponse(String response) {
				Controlurl = response;
				RequestControlHttpURL_isresponse = true;
			}

			@Override
			public void onCancelled() {

			}
		}, list, url);
		
		// wait up to 3 seconds for the response
		long otime = System.currentTimeMillis();
		// Loops until the response arrives or about 3000 ms pass. On timeout an empty string is
		// returned, and new JSONObject fails on it in StartCreate.
		while (!RequestControlHttpURL_isresponse&&System.currentTimeMillis()-otime<=3000) {
		}
		
		return Controlurl;
	}
	public void saveControl (){
		if(Control != null)
			list.add(Control);
	}
	public static WXControlBase getLoadedControl (String Pid){
		WXControlBase ctl = null;
		try {
			// Scanning continues after a match, so when pids repeat, the last control added wins.
			// A null Pid throws inside the loop, is caught, and null is returned.
			for(WXControlBase control:list){
				String cpid = control.getControlPId();
				if(Pid.equals(cpid)){
					ctl = control;
				}	
			}
		} catch (Exception e) {
			Log.e(TAG, "getLoadedControl：根据传入的Pid未能找到相应Control请确定Pid是否正确或者该Control加载过");
		}
		return ctl;
	}
}
