/*
 * Shared configuration for the SDK's server calls: a lookup from the current platform id to a
 * numeric channel code, the endpoint URL constants, and helpers that read manifest meta-data and
 * build a signed query string. getParameter takes play800_site and play800_key from getParamBundle
 * and the time from makeTimeStamp. Callers append its output directly to endpoint constants that
 * end in ?. All members are static.
 */
package com.wx.platform.common;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXLog;
import com.wx.platform.utils.WXMD5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK和应用公用的一些变量和方法。
 */
public class WXConfig {

    public static String CHANNELID = null;

    // 获取channelid
    public static String getChannelID() {
        // The lookup key is whatever WXBaseInfo.gPlatformId holds at the time of the call, so the
        // result changes if that value changes.
        String platformId = WXBaseInfo.gPlatformId;
        // The map is rebuilt on every call. Keys are case-sensitive, so bd gives 101 while BD
        // finds nothing, and an unknown or null platform id returns null.
        Map<String, String> cmap = new HashMap<String, String>();
        cmap.put("360", "100");
        cmap.put("bd", "101");
        cmap.put("uc", "102");
        cmap.put("wdj", "103");
        cmap.put("pps", "104");
        cmap.put("ky", "105");
        // The codes do not follow the order of the entries and some numbers never appear (mi gives
        // 176 among the 10x codes; 106 and 128 are absent), so a key's code can only be read from
        // this table.
        cmap.put("mi", "176");
        cmap.put("sg", "107");
        cmap.put("4399", "108");
        cmap.put("mzw", "109");
        cmap.put("yk", "110");
        cmap.put("yyb", "111");
        cmap.put("bf", "112");
        cmap.put("ppw", "113");
        cmap.put("its", "114");
        cmap.put("kd", "115");
        cmap.put("p8", "116");
        cmap.put("anfeng", "117");
        cmap.put("fy", "118");
        cmap.put("youlong", "119");
        cmap.put("zd", "120");
        cmap.put("yyk", "121");
        cmap.put("yy", "122");
        cmap.put("mz", "123");
        cmap.put("sm", "124");
        cmap.put("dl", "125");
        cmap.put("ppzs", "126");
        cmap.put("tbt", "127");
        cmap.put("aszs", "129");
        cmap.put("xyzs", "130");
        cmap.put("hmzs", "131");
        cmap.put("oppo", "132");
        cmap.put("kp", "133");
        cmap.put("Lenovo", "134");
        cmap.put("hw", "135");
        cmap.put("jl", "136");
        cmap.put("yyh", "137");
        cmap.put("vivo", "138");
        cmap.put("xunlei", "139");
        cmap.put("mzyw", "140");
        cmap.put("pj", "141");
        cmap.put("sw", "142");
        cmap.put("az", "143");
        cmap.put("yj", "144");
        cmap.put("ym", "145");
        cmap.put("sx", "147");
        cmap.put("xy", "148");
        cmap.put("aiyx", "149");
        cmap.put("37w", "152");
        cmap.put("hm", "153");
        cmap.put("yxd", "154");
        cmap.put("qtld", "155");
        cmap.put("dj", "156");
        cmap.put("yxq", "157");
        cmap.put("ls", "158");
        cmap.put("yyc", "159");
        cmap.put("kw", "160");
        cmap.put("7k7k", "161");
        cmap.put("qxz", "162");
        cmap.put("xl", "163");
        cmap.put("dy", "164");
        cmap.put("sk", "165");
        cmap.put("asyx", "166");
        cmap.put("kaopu", "171");
        cmap.put("tangteng", "170");
        cmap.put("pptv", "174");
        cmap.put("jianyou", "172");
        cmap.put("kg", "151");// 酷狗市场
        cmap.put("yycq", "177");
        cmap.put("kuaifa", "179"); //快发移动
        cmap.put("liebao", "180"); //猎宝移动
        cmap.put("ttyuyin", "181"); //TT语音
        cmap.put("pengyouwan", "182"); //朋友玩
        cmap.put("xinruilianzhong", "183"); //鑫瑞联众
        return cmap.get(platformId);
    }

    public final static String DEMO_APP_SERVER_URL_GET_TOKEN = "http://www.sdkserver.example/sdk/get360token?";
    /**
     * WXLoginVerify posts to this URL with nothing appended after the trailing ?, and sends its
     * site in the form body instead.
     */
    public final static String DEMO_APP_SERVER_URL_LOGIN_VERIFICATION = "http://www.sdkserver.example/sdk_callback/verifysession?";

    /**
     * 拼接site、sign、time请求参数，sign为MD5(site + time + key)的小写形式
     *
     * @param activity
     * @return 请求参数串
     */
    public static String getParameter(Activity activity) {
        // The same whole-second value is used inside the signature and as the time parameter, so
        // the two always agree.
        long time = makeTimeStamp();
        Bundle bundle = getParamBundle(activity);
        // Worked example: site s1, key k and time 1700000000 sign the text s11700000000k and give
        // site=s1&sign=<lowercased MD5 output>&time=1700000000. The values are joined without URL
        // encoding, and the key itself never appears in the result.
        String param = "site=" + bundle.getString("play800_site")
                + "&sign="
                + WXMD5Utils.MD5(bundle.getString("play800_site") + time
                + bundle.getString("play800_key")).toLowerCase()
                + "&time=" + time;
        return param;
    }

    /**
     * This is the same manifest meta-data lookup as WX_Create_Order.getParamBundle: it returns
     * null if the package lookup throws or if the manifest has no meta-data.
     */
    public static Bundle getParamBundle(Activity activity) {
        ApplicationInfo appi = null;
        Bundle bundle = null;
        try {
            appi = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);

            bundle = appi.metaData;
        } catch (Exception e) {
            WXLog.i("", "未获取到配置参数");
        }
        return bundle;
    }

    // 获取时间戳
    public static long makeTimeStamp() {
        // Integer division drops the milliseconds and leaves whole seconds since the epoch, e.g.
        // 1700000000999 becomes 1700000000.
        return (System.currentTimeMillis() / 1000);
    }

    /**
     * WX_Create_Order.doRequest uses this URL and appends the getParameter output after the
     * trailing ?.
     */
    public final static String DEMO_APP_SERVER_URL_CREATE_ORDER = "http://www.sdkserver.example/sdk/createorder?";

    public final static String DEMO_APP_SERVER_URL_KUAIYONG_GETUSER = "http://www.sdkserver.example/sdk/getuser/105/2_2_1?";

    public final static String DEMO_APP_SERVER_URL_PAY_SUCCESS = "http://www.sdkserver.example/sdk/clientpaysuccess?";

    /**
     * These callback values have no trailing ?, so any appended text would run into the last path
     * segment: paykupai followed by site=s1 becomes paykupaisite=s1.
     */
    public static final String DEMO_APP_SERVER_URL_KUPAI_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/paykupai";
    public static final String DEMO_APP_SERVER_URL_KUPAI_GETUSER = "http://www.sdkserver.example/sdk/getkupaiuser?";
    public static final String DEMO_APP_SERVER_URL_KUPAI_PAY_GETORDER = "http://www.sdkserver.example/sdk/getkupaiorder?";

    public static final String DEMO_APP_SERVER_URL_MZW_GETUSER = "http://www.sdkserver.example/sdk/getmzwuser?";

    public static final String DEMO_APP_SERVER_URL_UC_GETUSER = "http://www.sdkserver.example/sdk/getucuser?";

    /**
     * 乐视支付结果回调
     */
    public static final String DEMO_APP_SERVER_URL_LeShi_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payback/158/1_1_0";
    /**
     * 联想支付回调
     */
    public static final String DEMO_APP_SERVER_URL_Lenovo_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/paylianxiang";
    public static final String DEMO_APP_SERVER_URL_Lenovo_GETUSER = "http://www.sdkserver.example/sdk/getlianxianguser?";

    /**
     * 安锋支付结果回调
     */
    public static final String DEMO_APP_SERVER_URL_ANFENG_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payanfeng?";
    /**
     * Although GETUSER is in its name, this value points at a payback callback path; go by the
     * value, not the name.
     */
    public static final String DEMO_APP_SERVER_URL_ANFENG_GETUSER = "http://www.sdkserver.example/sdk_callback/payback/117/2_3_0";

    /**
     * 游戏圈 支付
     */
    public final static String DEMO_APP_SERVER_URL_YOUXIQUN_GETUSER = "http://www.sdkserver.example/sdk/getuser/157/2_1_3?";
    /**
     * This URL and the GETUSER one above differ only in the getuser versus getorder path segment.
     */
    public final static String DEMO_APP_SERVER_URL_YOUXIQUN_CREATE_ORDER = "http://www.sdkserver.example/sdk/getorder/157/2_1_3?";

    public static final String DEMO_APP_SERVER_URL_OPPO_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payoppo?";

    public static final String DEMO_APP_SERVER_URL_BAOFENG_GETUSER = "http://www.sdkserver.example/sdk/getbaofenguser?";

    public static final String DEMO_APP_SERVER_URL_BAOFENG_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/paybaofeng";

    public static final String DEMO_APP_SERVER_URL_360_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/pay360";

    public final static String DEMO_APP_SERVER_URL_JINLI_CREATE_PAY = "http://www.sdkserver.example/sdk/getjinliorder?";

    public static final String DEMO_APP_SERVER_URL_VIVO_PAY_INFO = "http://www.sdkserver.example/sdk/getorder/138/3_0_1?";

    /**
     * 游游村支付回调
     */
    public static final String DEMO_APP_SERVER_URL_YOUYOUCUN_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payback/159/3_0_1/100";

    public final static String DEMO_APP_SERVER_URL_YouMi_PAY_IS_SUCCESS = "http://www.sdkserver.example/sdk/checkpaysuccess?";

    public final static String DEMO_APP_SERVER_URL_YouKu_GETUSER = "http://www.sdkserver.example/sdk/getyoukuuser?";
    public final static String DEMO_APP_SERVER_URL_YouKu_GETUSER_1_9_4 = "http://www.sdkserver.example/sdk/getuser/110/1_9_4?";

    public final static String DEMO_APP_SERVER_URL_YOUYICHUNQIU_CREATORDER = "http://www.sdkserver.example/sdk/getorder/177/1_2?";
    public final static String DEMO_APP_SERVER_URL_YOUYICHUNQIU_GETUSER = "http://www.sdkserver.example/sdk/getuser/177/1_2";

    /**
     * xingyun用户信息
     */
    public final static String DEMO_APP_SERVER_URL_XingYun_GETUSER = "http://www.sdkserver.example/sdk/getxingyunuser?";

    /**
     * xingyun回调
     */
    public static final String DEMO_APP_SERVER_URL_XingYun_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payxingyun";

    public final static String DEMO_APP_SERVER_URL_AiShangYouXi_GETUSER = "http://www.sdkserver.example/sdk/getuser/166/1_3?";

    /**
     * 应用汇
     */
    public static final String DEMO_APP_SERVER_URL_YingYongHui_CREATE_ORDER = "http://www.sdkserver.example/sdk_callback/payyingyonghui";

    public final static String DEMO_APP_SERVER_URL_MEIZU_CREATE_ORDER = "http://www.sdkserver.example/sdk/getmeizuorder?";

    public final static String DEMO_APP_SERVER_URL_DouYue_GETUSER = "http://www.sdkserver.example/sdk/getuser/164/1_0_6?";
    /**
     * 三星支付回调
     */
    public static final String DEMO_APP_SERVER_URL_SanXing_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/paysanxing";

    public final static String DEMO_APP_SERVER_URL_YouKu_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payyouku";

    /**
     * Holds the same URL as the checkpaysuccess constant above, so both names reach one endpoint.
     */
    public final static String DEMO_APP_SERVER_URL_ITOOLS_PAY_IS_SUCCESS = "http://www.sdkserver.example/sdk/checkpaysuccess?";

    public final static String DEMO_APP_SERVER_URL_DiJiang_GETUSER = "http://www.sdkserver.example/sdk/getuser/156/1_1?";
    public final static String DEMO_APP_SERVER_URL_AIYX_GETUSER = "http://www.sdkserver.example/sdk/getdxlovegameuser?";

    /**
     * Like the ANFENG constant, this one is named GETUSER but holds a payback callback path.
     */
    public static final String DEMO_APP_SERVER_URL_JIANYOU_GETUSER = "http://www.sdkserver.example/sdk_callback/payback/172/1_0_1";

    public static final String DEMO_APP_SERVER_URL_37WAN_GETUSER = "http://www.sdkserver.example/sdk/getuser/152/2_0_2?";
    /**
     * tt语音
     */
    public static final String DEMO_APP_SERVER_URL_TTYuYin_PAY_CALLBACK = "http://www.sdkserver.example/sdk_callback/payback/181/1_0_0";

}
