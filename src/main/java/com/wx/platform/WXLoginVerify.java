/*
 * Performs a second, server-side check of a login. It posts the channel, the login JSON and the
 * manifest site to the verification endpoint on a background thread and reports success or failure
 * through a callback. The worker thread never calls the callback itself. It sends a Message
 * carrying the callback to a Handler, whose handleMessage maps the internal SUCC/FAIL codes to the
 * callback's SUCCESS/FAIL values. The class is a lazily created singleton, and its Handler is
 * bound to the thread that first creates the instance.
 */
package com.wx.platform;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wx.platform.common.WXConfig;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 登录第二次验证
 */
public class WXLoginVerify {
    /**
     * These are internal Message.what codes, distinct from the values passed to the callback: SUCC
     * 0 becomes SUCCESS 1, and FAIL 1 becomes FAIL 2.
     */
    protected static final int SUCC = 0;
    protected static final int FAIL = 1;

    public interface onVerifyCallback {
        public static int FAIL = 2;
        public static int SUCCESS = 1;

        /**
         * @param msg 1 成功; 2 失败
         */
        public void onCallback(int msg);
    }

    private static WXLoginVerify instance;

    private WXLoginVerify() {
    }

    public static WXLoginVerify getInstance() {
        if (instance == null) {
            synchronized (WXLoginVerify.class) {
                if (instance == null) {
                    instance = new WXLoginVerify();
                }
            }
        }
        return instance;
    }

    /**
     * It is created without a Looper argument, so it binds to the Looper of the thread that
     * constructs the singleton. getInstance must first run on a thread that has a Looper, such as
     * the main thread, and callbacks then run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // msg.obj always holds the onVerifyCallback that Login_Verification placed there; what
            // values other than SUCC and FAIL are ignored.
            final onVerifyCallback callback = (onVerifyCallback) msg.obj;
            switch (msg.what) {
                case SUCC:
                    // 验证成功
                    callback.onCallback(onVerifyCallback.SUCCESS);
                    break;
                case FAIL:
                    // 验证失败
                    callback.onCallback(onVerifyCallback.FAIL);
                    break;
            }
        }
    };

    public void Login_Verification(final Activity ctx, final String channel,
                                   final String json, final onVerifyCallback onCallback) {
        // A null channel or json returns without starting a request, and the callback is never
        // called in that case.
        if (channel == null || json == null) {
            return;
        }
        final Bundle bundle = WXConfig.getParamBundle(ctx);
        // The site is read on the calling thread before the worker starts, and it travels in the
        // form body rather than in the URL.
        final String site = bundle.getString("play800_site");
        // 第二次验证
        final String Lenovo_Verification = WXConfig.DEMO_APP_SERVER_URL_LOGIN_VERIFICATION;
        new Thread() {
            private HttpResponse httpResponse;

            @Override
            public void run() {
                HttpPost httpost = new HttpPost(Lenovo_Verification);
                ArrayList<NameValuePair> paramAl = new ArrayList<NameValuePair>();
                paramAl.add(new NameValuePair() {
                    @Override
                    public String getValue() {
                        return channel;
                    }

                    @Override
                    public String getName() {
                        return "channel";
                    }
                });
                paramAl.add(new NameValuePair() {

                    @Override
                    public String getValue() {
                        return json;
                    }

                    @Override
                    public String getName() {
                        return "data";
                    }
                });
                paramAl.add(new NameValuePair() {

                    @Override
                    public String getValue() {
                        return site;
                    }

                    @Override
                    public String getName() {
                        return "site";
                    }
                });
                try {
                    Message message = handler.obtainMessage();
                    message.obj = onCallback;
                    // The form fields channel, data (the login JSON) and site are URL-encoded as
                    // UTF-8.
                    UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(paramAl,
                            "utf-8");
                    httpost.setEntity(uefe);

                    httpResponse = new DefaultHttpClient().execute(httpost);
                    // Success needs status 200 and a body whose data member, read as a string,
                    // parses to a JSON object whose msg is ok, e.g. data holding {"msg":"ok"}; any
                    // other msg or status sends FAIL.
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String strResult = EntityUtils
                                .toString(httpResponse.getEntity());
                        JSONObject trytoken = new JSONObject(strResult);
                        Log.e("测试登录验证结果", trytoken.toString());
                        JSONObject obj = new JSONObject(trytoken.getString("data"));
                        String msg = obj.getString("msg");
                        if ("ok".equals(msg)) {
                            message.what = SUCC;
                            handler.sendMessage(message);
                        } else {
                            message.what = FAIL;
                            handler.sendMessage(message);
                        }
                    } else {
                        message.what = FAIL;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Any exception, such as a network error, unparsable JSON or a missing data or
                    // msg key, reports FAIL through a fresh Message, because the one obtained in
                    // the try block is out of scope here.
                    Message message = handler.obtainMessage();
                    message.obj = onCallback;
                    message.what = FAIL;
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
