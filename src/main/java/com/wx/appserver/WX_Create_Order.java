/*
 * Builds the form fields for an order-creation request, posts them asynchronously to the order
 * endpoint and reports the raw server reply through a listener. CreateOrader reads manifest
 * meta-data via getParamBundle. It wraps each order attribute, the token id, the manifest aid and
 * the channel in anonymous NameValuePair objects, then hands the list to doRequest. doRequest
 * appends the signed site/sign/time query from WXConfig to the endpoint URL and keeps one
 * WXSdkHttpTask in a field. It cancels any earlier task before starting a new one, and the field
 * is cleared when the request answers or is cancelled.
 */
package com.wx.appserver;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.utils.WXLog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * 创建订单逻辑
 */
public class WX_Create_Order {
    /**
     * Holds the request currently in flight, or null when there is none; doRequest reads and
     * replaces it, and both listener callbacks reset it.
     */
    private WXSdkHttpTask QihooSdkHttpTask;
    private final static String TAG = "WX_Qihoo_Create_Order";
    // 调用者的activity
    private Activity activity;

    /**
     * The activity supplies the package manager for the meta-data lookup, the context for the HTTP
     * task and the signing parameters.
     */
    public WX_Create_Order(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从Manifest里面获取参数
     *
     * @return meta-data，获取失败时为null
     */
    public Bundle getParamBundle() {
        ApplicationInfo appi = null;
        Bundle bundle = null;
        try {
            // Returns null both when this lookup throws and when the manifest declares no
            // meta-data, because Android leaves metaData null in that case.
            appi = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            bundle = appi.metaData;
        } catch (Exception e) {
            WXLog.i(TAG, "未获取到配置参数");
        }
        return bundle;
    }

    /**
     * 请求创建订单
     *
     * @param info
     * @param tokeninfo
     * @param listener
     * @param channelID
     */
    public void CreateOrader(final WX_Pay_OraderInfo info, final WXTokenInfo tokeninfo, final WXInfoListener listener, final String channelID) {
        // Each pair below computes its value on every getValue call instead of storing it, so
        // info, tokeninfo and this bundle are read at that moment, first by the printout before
        // the request.
        final Bundle bundle = getParamBundle();
        ArrayList<NameValuePair> paramAl = new ArrayList<NameValuePair>();
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "orderId";
            }

            @Override
            public String getValue() {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing order id is
                // sent as a single space and the key is always present; the following order fields
                // use the same rule.
                return TextUtils.isEmpty(info.getOrderId()) ? " " : info.getOrderId();
            }

            @Override
            public String toString() {
                // Gives name=value, e.g. orderId=1001, which is what the list printout further
                // down shows for each pair.
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "serverId";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getServerId()) ? " " : info.getServerId();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "extraInfo";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getExtraInfo()) ? " " : info.getExtraInfo();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "roleId";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getRoleId()) ? " " : info.getRoleId();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "roleName";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getRoleName()) ? " " : info.getRoleName();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "grade";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getGrade()) ? " " : info.getGrade();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "amount";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getAmount()) ? " " : info.getAmount();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "username";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getUsername()) ? " " : info.getUsername();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "subject";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getSubject()) ? " " : info.getSubject();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "desc";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getDesc()) ? " " : info.getDesc();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "productDesc";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getProductDesc()) ? " " : info.getProductDesc();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "productName";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getProductName()) ? " " : info.getProductName();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "uid";
            }

            @Override
            public String getValue() {
                return TextUtils.isEmpty(info.getUid()) ? "Tmpuser" : tokeninfo.getId();
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "aid";
            }

            @Override
            public String getValue() {
                // The aid comes from the manifest key play800_aid; an absent or empty value is
                // sent as an empty string, not as a single space like the order fields.
                String aid = bundle.getString("play800_aid");
                if (TextUtils.isEmpty(aid)) {
                    return "";
                } else {
                    // replace strips every capital A, not only a leading one: A1024 becomes 1024
                    // and A1A2 becomes 12.
                    aid = aid.replace("A", "");
                }
                return aid;
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        paramAl.add(new NameValuePair() {
            @Override
            public String getName() {
                return "channel";
            }

            @Override
            public String getValue() {
                // The channel id is passed through as given, with no empty-value substitution, so
                // a null channelID yields a null value.
                return channelID;
            }

            @Override
            public String toString() {
                return getName() + "=" + getValue();
            }
        });
        // ArrayList.toString joins each pair's toString, printing e.g. [orderId=1001, serverId=s1,
        // ...] to standard output before the request is sent.
        System.out.println(paramAl);
        doRequest(listener, paramAl);
    }

    public void doRequest(final WXInfoListener listener, ArrayList<NameValuePair> paramAl) {
        // The create-order URL ends with ?, so the site, sign and time string from getParameter
        // becomes its query, while the order fields travel in the POST body.
        String httpurl = WXConfig.DEMO_APP_SERVER_URL_CREATE_ORDER + WXConfig.getParameter(activity);
        // Only one order request is kept: an earlier task still stored here is cancelled before
        // the new one replaces it.
        if (QihooSdkHttpTask != null) {
            QihooSdkHttpTask.cancel(true);
        }
        QihooSdkHttpTask = new WXSdkHttpTask(activity);
        QihooSdkHttpTask.doPost(new WXSdkHttpListener() {
            @Override
            public void onResponse(String result) {
                // The listener receives the raw response string; any parsing is left to the
                // listener.
                listener.onGotOraderInfo(result);
                QihooSdkHttpTask = null;
            }

            @Override
            public void onCancelled() {
                // A cancelled request is reported as a null result, so listeners must treat null
                // as meaning no order info.
                listener.onGotOraderInfo(null);
                QihooSdkHttpTask = null;
            }
        }, paramAl, httpurl);

    }
}
