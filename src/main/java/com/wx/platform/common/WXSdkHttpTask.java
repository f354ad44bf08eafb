/*
 * Runs one form-encoded POST off the UI thread and hands the body to a listener. doPost stores the
 * listener, parameters and URL, then starts the task. doInBackground sends the parameters as UTF-8
 * and returns the body only for status 200; otherwise it returns null. onPostExecute or
 * onCancelled then calls the listener on the UI thread.
 */
package com.wx.platform.common;

import android.content.Context;
import android.os.AsyncTask;

import com.wx.platform.utils.WXLog;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 以表单POST方式请求服务器，返回内容在UI线程交给WXSdkHttpListener
 */
public class WXSdkHttpTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = "WXSdkHttpTask";
    private WXSdkHttpListener mListener;
    private List<NameValuePair> mParams;
    private String mUrl;

    /**
     * @param context 调用者，请求本身不需要
     */
    public WXSdkHttpTask(Context context) {
    }

    /**
     * An AsyncTask runs only once, so each request needs a new task; calling doPost twice on the
     * same object makes execute throw IllegalStateException.
     */
    public void doPost(WXSdkHttpListener listener, List<NameValuePair> params, String url) {
        mListener = listener;
        mParams = params;
        mUrl = url;
        execute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpPost httpPost = new HttpPost(mUrl);
            httpPost.setEntity(new UrlEncodedFormEntity(mParams, "utf-8"));
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpPost);
            // Any other code, such as 404 or 500, is logged and falls through to the null return,
            // so the listener sees it the same way as an exception.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                return EntityUtils.toString(httpResponse.getEntity(), "utf-8");
            }
            WXLog.w(TAG, "http status " + httpResponse.getStatusLine().getStatusCode() + " from " + mUrl);
        } catch (Exception e) {
            WXLog.e(TAG, "request failed: " + mUrl + " " + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        mListener.onResponse(result);
    }

    @Override
    protected void onCancelled() {
        mListener.onCancelled();
    }
}
