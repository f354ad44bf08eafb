/*
 * Stand-in for the Baidu game SDK (com.baidu.gamesdk.BDGameSDK), the sign-in and billing service.
 * Nothing is sent anywhere: init checks the setting, login signs in an account made for that login,
 * pay answers unpaid unless a test's own call set the next answer. The session and account-switch
 * events that the SDK's own window raises are raised here by raiseSessionInvalid and
 * raiseChangeAccount (the tests and the start console call them).
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.security.SecureRandom;
import java.util.UUID;

public class BDGameSDK {
    private static final String TAG = "BDGameSDK";
    private static final SecureRandom random = new SecureRandom();
    private static String loginUid;
    private static String accessToken;
    private static boolean floatViewShown;
    private static int nextLoginResult = 0;
    private static int nextPayResult = -31;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> changeAccountListener;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        int code = setting.appID > 0 && setting.appKey != null && !setting.appKey.isEmpty() ? 0 : -10;
        Log.i(TAG, "init appID=" + setting.appID + " domain=" + setting.domain + " orientation=" + setting.orientation + " -> " + code);
        response.onResponse(code, code == 0 ? "init ok" : "init failed", null);
    }

    /** A test's own call: the answer of the next login (such as -20, cancelled). */
    public static void setNextLoginResult(int resultCode) {
        nextLoginResult = resultCode;
    }

    /** A test's own call: the answer of the next pay (0 paid); afterwards pay answers unpaid again. */
    public static void setNextPayResult(int resultCode) {
        nextPayResult = resultCode;
    }

    public static void login(IResponse<Void> response) {
        int code = nextLoginResult;
        nextLoginResult = 0;
        if (code == 0) {
            signIn(newUid());
        }
        Log.i(TAG, "login -> " + code + " uid=" + loginUid);
        response.onResponse(code, code == 0 ? "login ok" : "login not done", null);
    }

    private static String newUid() {
        return String.valueOf(1000000000L + (random.nextLong() & 0x7fffffffL));
    }

    private static void signIn(String uid) {
        loginUid = uid;
        accessToken = UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isLogined() {
        return loginUid != null;
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        Log.i(TAG, "logout uid=" + loginUid);
        loginUid = null;
        accessToken = null;
    }

    public static void destroy() {
        Log.i(TAG, "destroy");
        logout();
        floatViewShown = false;
    }

    public static void getAnnouncementInfo(Context context) {
        Log.i(TAG, "getAnnouncementInfo: no announcement");
    }

    public static void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public static void closeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public static boolean isFloatViewShown() {
        return floatViewShown;
    }

    public static void pay(PayOrderInfo order, String extra, IResponse<PayOrderInfo> response) {
        int code = loginUid == null ? -31 : nextPayResult;
        nextPayResult = -31;
        Log.i(TAG, "pay order=" + order.getCooperatorOrderSerial() + " cents=" + order.getTotalPriceCent() + " -> " + code);
        response.onResponse(code, code == 0 ? "paid" : "not paid", order);
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    /** The session ran out; the SDK's window signs the same account in again with a new session. */
    public static void raiseSessionInvalid() {
        if (loginUid != null) {
            signIn(loginUid);
        }
        sessionInvalidListener.onResponse(0, "session invalid", null);
    }

    /** The user switched account in the SDK's window; 0 signs in another account. */
    public static void raiseChangeAccount(int resultCode) {
        if (resultCode == 0) {
            signIn(newUid());
        }
        changeAccountListener.onResponse(resultCode, "change account", null);
    }
}
