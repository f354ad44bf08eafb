/*
 * Builds the JSON login-verification payloads for many login channels. Each getRAW_ method creates
 * a JSONObject and lets publicParameters stamp the shared "site" and "channel" entries into it. It
 * then adds that channel's own credential keys, serialises the object, stores the string in a
 * public static field and returns it. The single instance comes from getInstance, which keeps the
 * Activity from the first call. publicParameters reads the site value through that Activity, so
 * getInstance must have been given a usable Activity before any builder runs. The static fields
 * are shared process-wide and hold only the latest payload per field, and a few fields are written
 * by more than one builder.
 */
package com.wx.platform.utils;

import android.app.Activity;

import com.wx.appserver.WXTokenInfo;
import com.wx.platform.common.WXConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances exist only through getInstance because the constructor is private. Apart from the
 * Activity, all state is static, so a payload written by one call is visible to any code that
 * reads the fields.
 */
public class WXChannelLoginAuthentication {

	/**
	 * Used only by publicParameters to reach the parameter bundle; it is set once in the
	 * constructor and never reassigned.
	 */
	private Activity context;

	/**
	 * Stores the Activity without checking it; a null here only surfaces later, when
	 * publicParameters asks WXConfig for the bundle.
	 */
	private WXChannelLoginAuthentication(Activity context) {
		this.context = context;

	}

	/**
	 * Lazily created singleton; it stays null until the first getInstance call and is never reset
	 * in this class.
	 */
	private static WXChannelLoginAuthentication jsonUtils = null;

	/**
	 * Uses double-checked creation. The unsynchronised test skips the lock once the instance
	 * exists, and the second test inside the lock stops two threads that both saw null from
	 * building two instances. Only the first caller's Activity is kept; the Activity passed on any
	 * later call is ignored, so later callers still get the first Activity's parameter bundle.
	 */
	public static WXChannelLoginAuthentication getInstance(Activity context) {
		if (jsonUtils == null) {
			synchronized (WXChannelLoginAuthentication.class) {
				if (jsonUtils == null) {
					jsonUtils = new WXChannelLoginAuthentication(context);
				}
			}
		}
		return jsonUtils;

	}

	/**
	 * Each field holds the last payload built for one channel. It starts null and is overwritten,
	 * never merged, so readers see null before the first build and only the newest payload after
	 * it. This first field is filled by the three-argument getRAW_XunLei.
	 */
	public static String XY_Login_Verify_Info = null;
	/**
	 * Written by getRAW_ShunWang_company, while getRAW_ShunWang writes ShunWang_Login_Verify_Info;
	 * the two never overwrite each other.
	 */
	public static String ShunWang_company_Login_Verify_Info = null;
	public static String P8_Login_Verify_Info = null;
	public static String HW_Login_Verify_Info = null;
	public static String JinLi_Login_Verify_Info = null;
	public static String Lenovo_Login_Verify_Info = null;
	public static String DangLe_Login_Verify_Info = null;
	public static String MZW_Login_Verify_Info = null;
	public static String ZhuoDong_Login_Verify_Info = null;
	public static String Anfeng_Login_Verify_Info = null;
	public static String MeiZu_Login_Verify_Info = null;
	public static String DuoKu_Login_Verify_Info = null;
	public static String Baofeng_Login_Verify_Info = null;
	public static String PPS_Login_Verify_Info = null;
	public static String SoGou_Login_Verify_Info = null;
	public static String YY_Login_Verify_Info = null;
	public static String PaoJiao_Login_Verify_Info = null;
	public static String WDJ_Login_Verify_Info = null;
	public static String MZYW_Login_Verify_Info = null;
	/**
	 * Shared target of both getRAW_UC overloads and getRAW_iTools, so it holds whichever of the
	 * three ran last.
	 */
	public static String UC_Login_Verify_Info = null;
	/**
	 * Written by both getRAW_Baidu and getRAW_DB, which send the same single "AccessToken" key.
	 */
	public static String BaiDu_Login_Verify_Info = null;
	public static String KuPai_Login_Verify_Info = null;
	public static String OPPO_Login_Verify_Info = null;
	public static String SanXing_Login_Verify_Info = null;
	public static String ShouMeng_Login_Verify_Info = null;
	public static String ShunWang_Login_Verify_Info = null;
	public static String Vivo_Login_Verify_Info = null;
	/**
	 * Filled only by the two-argument getRAW_XunLei; the three-argument overload writes
	 * XY_Login_Verify_Info instead.
	 */
	public static String XunLei_Login_Verify_Info = null;
	public static String YingYongHui_Login_Verify_Info = null;
	public static String YouKu_Login_Verify_Info = null;
	public static String YouMi_Login_Verify_Info = null;
	public static String YuJian_Login_Verify_Info = null;
	public static String AiYouXi_Login_Verify_Info = null;
	/**
	 * Written by getRAW_4399; no method named after this field exists here.
	 */
	public static String SSJJ_Login_Verify_Info = null;
	public static String AnZhi_Login_Verify_Info = null;

	/**
	 * Shows the shape every builder below repeats: shared keys first, channel keys next, then
	 * serialisation. If a JSONException is thrown, json stays null and that null is both stored in
	 * the field and returned, so callers must treat null as a failed build. For example, sid "abc"
	 * yields an object with "site", "channel" and "sid":"abc".
	 */
	public String getRAW_AnZhi(String sid) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			// Runs before the channel keys, so a channel key with the same name would replace a
			// shared one; no builder in this class reuses "site" or "channel".
			publicParameters(jsStr);
			// On Android's org.json, putting a null value removes the key, so a null sid gives a
			// payload that has only the shared entries.
			jsStr.put("sid", sid);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnZhi_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Sends uid, token and name under their own names and stores the result in
	 * SSJJ_Login_Verify_Info.
	 */
	public String getRAW_4399(String uid, String token, String name) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("token", token);
			jsStr.put("name", name);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SSJJ_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Single credential under the snake-case key "access_token", the same key getRAW_Vivo uses.
	 */
	public String getRAW_AiYouXi(String access_token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("access_token", access_token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AiYouXi_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Both Anfeng overloads write the same field. This one sends no "version", so calling it after
	 * the four-argument form replaces that payload with one lacking a version.
	 */
	public String getRAW_Anfeng(String uid, String uuid, String ucid) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("uuid", uuid);
			jsStr.put("ucid", ucid);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Anfeng_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Same keys as the three-argument form plus "version", added last.
	 */
	public String getRAW_Anfeng(String uid, String uuid, String ucid,
			String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("uuid", uuid);
			jsStr.put("ucid", ucid);
			jsStr.put("version", version);

			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Anfeng_Login_Verify_Info = json;
		return json;
	}
	/**
	 * Adds the two entries every payload carries: the "play800_site" string from WXConfig's
	 * parameter bundle for the stored Activity, and WXConfig.getChannelID(). A JSONException here
	 * is printed and swallowed, so the caller still serialises whatever keys were set. A
	 * NullPointerException from a null bundle is not caught here or in the builders, so it escapes
	 * the getRAW_ method and leaves its field unchanged.
	 */
	private void publicParameters(JSONObject jsStr) {
		try {
			// If this lookup yields null, the put below drops "site" rather than storing a null
			// entry.
			String site = WXConfig.getParamBundle(context).getString(
					"play800_site");
			jsStr.put("site", site);
			jsStr.put("channel", WXConfig.getChannelID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * The session goes under "session"; getRAW_DuoKu takes the same three arguments but names that
	 * key "sessionid".
	 */
	public String getRAW_MeiZu(String uid, String name, String session) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("name", name);
			jsStr.put("session", session);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MeiZu_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Same inputs as getRAW_MeiZu; only the session key name differs, and it writes
	 * DuoKu_Login_Verify_Info.
	 */
	public String getRAW_DuoKu(String uid, String name, String session) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("uid", uid);
			jsStr.put("name", name);
			jsStr.put("sessionid", session);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DuoKu_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Keeps the camel-case key "sessionToken" exactly as the parameter is named.
	 */
	public String getRAW_ZhuoDong(String uid, String sessionToken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("uid", uid);
			jsStr.put("sessionToken", sessionToken);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ZhuoDong_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Declared beside its builder; as a static reference field it starts null.
	 */
	public static String MI_Login_Verify_Info;

	/**
	 * Each key copies its parameter name exactly, "nikename" included, so renaming a key changes
	 * the payload's shape for whatever parses it.
	 */
	public String getRAW_MI(String uid, String sessionId, String nikename,
			String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("uid", uid);
			jsStr.put("sessionId", sessionId);
			jsStr.put("nikename", nikename);
			jsStr.put("version", version);

			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MI_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Sends only "id" and "name" besides the shared entries, with no token.
	 */
	public String getRAW_MZW(String id, String name) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", name);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MZW_Login_Verify_Info = json;
		return json;
	}

	/**
	 * memberId is written twice, under "memberId" and "mid", so both keys always carry the same
	 * value. A null memberId drops both keys at once.
	 */
	public String getRAW_DangLe(String memberId, String username,
			String nickname, String token, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("memberId", memberId);
			jsStr.put("username", username);
			jsStr.put("nickname", nickname);
			jsStr.put("token", token);
			jsStr.put("mid", memberId);
			jsStr.put("version", version);

			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DangLe_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Token-only payload; getRAW_Jinli, getRAW_Paojiao and getRAW_KuGou build the same shape but
	 * store into different fields.
	 */
	public String getRAW_lenovo(String token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("token", token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Lenovo_Login_Verify_Info = json;
		return json;
	}

	public String getRAW_Jinli(String token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("token", token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JinLi_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Keys keep the parameters' mixed casing, "userID" and "accessToken", so receivers that match
	 * keys case-sensitively see them as written.
	 */
	public String getRAW_HW(String userID, String accessToken, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("userID", userID);
			jsStr.put("accessToken", accessToken);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HW_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Sends uid and "userName"; there is no token or session value in this payload.
	 */
	public String getRAW_P8(String uid, String userName) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("userName", userName);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		P8_Login_Verify_Info = json;
		return json;
	}

	/**
	 * One value, under "sessionid" in lower case.
	 */
	public String getRAW_Baofeng(String sessionid) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("sessionid", sessionid);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Baofeng_Login_Verify_Info = json;
		return json;
	}

	/**
	 * One value, sent as "id".
	 */
	public String getRAW_PPS(String id) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("id", id);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PPS_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Snake-case keys "user_id" and "session_key" match the parameter names.
	 */
	public String getRAW_SoGou(String user_id, String session_key) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("user_id", user_id);
			jsStr.put("session_key", session_key);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SoGou_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Writes YY_Login_Verify_Info; getRAW_YYNew writes the separate YY_company_Login_Verify_Info,
	 * so the two payloads coexist.
	 */
	public String getRAW_YY(String yyuid, String nikename, String passport,
			String sessionId) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("yyuid", yyuid);
			jsStr.put("nikename", nikename);
			jsStr.put("passport", passport);
			jsStr.put("sessionId", sessionId);

			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YY_Login_Verify_Info = json;
		return json;
	}

	public String getRAW_Paojiao(String token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("token", token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PaoJiao_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Three values under their own names, including "appkey_id", which the caller supplies per
	 * call.
	 */
	public String getRAW_WDJ(String uid, String token, String appkey_id) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("token", token);
			jsStr.put("appkey_id", appkey_id);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WDJ_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Reads id, name and access token from the WXTokenInfo and sends them as "userid", "username"
	 * and "sign". A null mtoken throws NullPointerException inside the try. The JSONException
	 * handler does not catch it, so it reaches the caller and the field keeps its old value.
	 */
	public String getRAW_MZYW(WXTokenInfo mtoken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("userid", mtoken.getId());
			jsStr.put("username", mtoken.getName());
			jsStr.put("sign", mtoken.getAccessToken());

			json = jsStr.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		MZYW_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Sends only id and name from the token, with no access token. It shares UC_Login_Verify_Info
	 * with the String overload and getRAW_iTools.
	 */
	public String getRAW_UC(WXTokenInfo mtoken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", mtoken.getId());
			jsStr.put("name", mtoken.getName());
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UC_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Builds the token-based getRAW_UC payload plus "sessionid" from getAccessToken, and stores it
	 * in UC_Login_Verify_Info too.
	 */
	public String getRAW_iTools(WXTokenInfo mtoken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", mtoken.getId());
			jsStr.put("name", mtoken.getName());
			jsStr.put("sessionid", mtoken.getAccessToken());
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UC_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Unlike the other builders, this one assigns the field inside the try. On a JSONException it
	 * returns null but the field keeps its previous payload. The capitalised key "AccessToken" is
	 * the same one getRAW_DB sends.
	 */
	public String getRAW_Baidu(String accessToken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("AccessToken", accessToken);
			json = jsStr.toString();
			BaiDu_Login_Verify_Info = json;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Sends "id", "username" and the all-lower-case "accesstoken".
	 */
	public String getRAW_OPPO(String id, String username, String accesstoken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("username", username);
			jsStr.put("accesstoken", accesstoken);

			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		OPPO_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Stores into YingYongHui_Login_Verify_Info; the ticket goes under "ticket".
	 */
	public String getRAW_YYH(String userName, String userId, String ticket) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("userName", userName);
			jsStr.put("userId", userId);
			jsStr.put("ticket", ticket);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YingYongHui_Login_Verify_Info = json;
		return json;
	}

	/**
	 * The appid arrives from the caller per call and travels in the payload alongside the access
	 * token.
	 */
	public String getRAW_KuPai(String id, String name, String access_token,
			String appid) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", name);
			jsStr.put("access_token", access_token);
			jsStr.put("appid", appid);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuPai_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Parameters are camel-case but the keys are snake-case: loginAccount becomes "login_account"
	 * and sessionId becomes "session_id".
	 */
	public String getRAW_ShouMeng(String user_id, String loginAccount,
			String sessionId) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);

			jsStr.put("user_id", user_id);
			jsStr.put("login_account", loginAccount);
			jsStr.put("session_id", sessionId);

			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShouMeng_Login_Verify_Info = json;
		return json;
	}

	/**
	 * One value, under "session".
	 */
	public String getRAW_YouKu(String session) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("session", session);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouKu_Login_Verify_Info = json;
		return json;
	}

	/**
	 * sex is passed through as a string and sent unchanged, like every other field here.
	 */
	public String getRAW_ShunWang(String userId, String userName, String token,
			String sex) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("userId", userId);
			jsStr.put("userName", userName);
			jsStr.put("token", token);
			jsStr.put("sex", sex);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShunWang_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Sends "openid", "username" and "token" under their parameter names.
	 */
	public String getRAW_YuJian(String openid, String username, String token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("openid", openid);
			jsStr.put("username", username);
			jsStr.put("token", token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YuJian_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Same key as getRAW_AiYouXi, but it writes Vivo_Login_Verify_Info.
	 */
	public String getRAW_Vivo(String access_token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("access_token", access_token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Vivo_Login_Verify_Info = json;
		return json;
	}

	/**
	 * id fills both "id" and "name", and accessToken goes under "token". For example, id "7" gives
	 * "id":"7" and "name":"7".
	 */
	public String getRAW_YouMi(String id, String timestamp, String accessToken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", id);
			jsStr.put("timestamp", timestamp);
			jsStr.put("token", accessToken);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouMi_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Two-argument overload; it writes XunLei_Login_Verify_Info, unlike the three-argument one.
	 */
	public String getRAW_XunLei(String customerid, String customerKey) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("customerid", customerid);
			jsStr.put("customerKey", customerKey);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XunLei_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Produces the same keys as getRAW_Baidu and writes BaiDu_Login_Verify_Info. Because it
	 * assigns the field after the try, a JSONException stores null there.
	 */
	public String getRAW_DB(String accessToken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("AccessToken", accessToken);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BaiDu_Login_Verify_Info = json;
		return json;
	}

	/**
	 * One value, under "sid".
	 */
	public String getRAW_SanXing(String sid) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("sid", sid);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SanXing_Login_Verify_Info = json;
		return json;
	}

	/**
	 * String overload: it sends "sid" rather than id and name, yet writes the same field as the
	 * token-based overloads.
	 */
	public String getRAW_UC(String sid) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("sid", sid);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UC_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Three-argument overload with keys "id", "name" and "token"; its result goes to
	 * XY_Login_Verify_Info.
	 */
	public String getRAW_XunLei(String id, String name, String accessToken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", name);
			jsStr.put("token", accessToken);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		XY_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Renames its inputs into the common id/name/token shape: userId becomes "id", nickName
	 * becomes "name" and ticket becomes "token".
	 */
	public String getRAW_ShunWang_company(String userId, String nickName,
			String ticket) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", userId);
			jsStr.put("name", nickName);
			jsStr.put("token", ticket);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShunWang_company_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Set only by getRAW_360; null until that runs.
	 */
	public static String Qihoo360_company_Login_Verify_Info;

	/**
	 * Same id/name/token shape as getRAW_ShunWang_company, stored in its own field.
	 */
	public String getRAW_360(String id, String name, String accessToken) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", name);
			jsStr.put("token", accessToken);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Qihoo360_company_Login_Verify_Info = json;
		return json;
	}

	public static String HaiMa_company_Login_Verify_Info;

	/**
	 * id fills both "id" and "name", since no separate name is taken.
	 */
	public String getRAW_HaiMa(String id, String accessToken, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", id);
			jsStr.put("token", accessToken);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HaiMa_company_Login_Verify_Info = json;
		return json;
	}

	public static String SQW_company_Login_Verify_Info;

	/**
	 * Adds "version" to the id/name/token shape.
	 */
	public String getRAW_SQW(String id, String name, String accessToken,
			String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", name);
			jsStr.put("token", accessToken);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SQW_company_Login_Verify_Info = json;
		return json;
	}

	public static String DiJiang_company_Login_Verify_Info;

	/**
	 * Sends the session value under "sid" rather than "token".
	 */
	public String getRAW_DiJiang(String id, String name, String sid,
			String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", name);
			jsStr.put("sid", sid);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DiJiang_company_Login_Verify_Info = json;
		return json;
	}

	public static String YouXiQun_company_Login_Verify_Info;

	/**
	 * id is copied into "name"; the code value goes under "code".
	 */
	public String getRAW_YouXiQun(String id, String code, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("name", id);
			jsStr.put("code", code);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouXiQun_company_Login_Verify_Info = json;
		return json;
	}

	public static String QTLD_company_Login_Verify_Info;

	/**
	 * uid fills both "id" and "name"; the session goes under "session_id".
	 */
	public String getRAW_QTLD(String uid, String session_id, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", uid);
			jsStr.put("name", uid);
			jsStr.put("session_id", session_id);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		QTLD_company_Login_Verify_Info = json;
		return json;
	}

	public static String PiPaWang_company_Login_Verify_Info;

	/**
	 * Remaps inputs: name becomes "username" and accessToken becomes "sid". time is sent as the
	 * caller gave it, with no formatting.
	 */
	public String getRAW_PiPaWang(String id, String name, String accessToken,
			String time) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("username", name);
			jsStr.put("sid", accessToken);
			jsStr.put("time", time);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PiPaWang_company_Login_Verify_Info = json;
		return json;
	}

	public static String LeShi_company_Login_Verify_Info;

	/**
	 * The id parameter is sent as "uid", not "id".
	 */
	public String getRAW_LeShi(String id, String accessToken, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", id);
			jsStr.put("token", accessToken);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LeShi_company_Login_Verify_Info = json;
		return json;
	}

	public static String YouYouCun_company_Login_Verify_Info;

	/**
	 * loginTime goes in through put(String, long), so it serialises as a JSON number rather than a
	 * string. For example, 42 appears as 42, not "42".
	 */
	public String getRAW_YouYouCun(String uuptid, String nickName,
			String ssotoken, long loginTime, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", uuptid);
			jsStr.put("username", nickName);
			jsStr.put("token", ssotoken);
			jsStr.put("loginTime", loginTime);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouYouCun_company_Login_Verify_Info = json;
		return json;
	}

	public static String QiXiaZi_company_Login_Verify_Info;

	/**
	 * Sends only the id and version, with no token or name.
	 */
	public String getRAW_QiXiaZi(String id, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", id);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		QiXiaZi_company_Login_Verify_Info = json;
		return json;
	}

	public static String AiShangYouXi_company_Login_Verify_Info;

	/**
	 * userid is sent as "id", next to "username" and "version".
	 */
	public String getRAW_AiShangYouXi(String userid, String username,
			String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", userid);
			jsStr.put("username", username);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AiShangYouXi_company_Login_Verify_Info = json;
		return json;
	}

	public static String DouYu_company_Login_Verify_Info;

	/**
	 * time and version are sent as strings, exactly as the caller gave them.
	 */
	public String getRAW_douyu(String id, String time, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			// The id is sent under "sid", not "id".
			jsStr.put("sid", id);
			jsStr.put("time", time);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DouYu_company_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Thirteen values, each under its own parameter name except userid, which becomes "id". Every
	 * key is distinct, so the order of the put calls does not change the content.
	 */
	public String getRAW_kaopu(String userid, String username, String version,
			String versioncode, String devicetype, String imei, String sign,
			String r, String tagid, String tag, String openid, String token,
			String channelkey) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", userid);
			jsStr.put("username", username);
			jsStr.put("version", version);
			jsStr.put("versioncode", versioncode);
			jsStr.put("devicetype", devicetype);
			jsStr.put("imei", imei);
			jsStr.put("sign", sign);
			jsStr.put("r", r);
			jsStr.put("tagid", tagid);
			jsStr.put("tag", tag);
			jsStr.put("openid", openid);
			jsStr.put("token", token);
			jsStr.put("channelkey", channelkey);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KaoPu_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Declared after its builder; Java lets a method use a field declared later in the class.
	 */
	public static String KaoPu_Login_Verify_Info;

	/**
	 * Same three keys as getRAW_AiShangYouXi but stored in KuWo_Login_Verify_Info.
	 */
	public String getRAW_kuwo(String userid, String username, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("id", userid);
			jsStr.put("username", username);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuWo_Login_Verify_Info = json;
		return json;
	}

	public static String KuWo_Login_Verify_Info;

	/**
	 * Sends "sid" and "version" only.
	 */
	public String getRAW_tangteng(String sid, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("sid", sid);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TangTeng_Login_Verify_Info = json;
		return json;
	}

	public static String TangTeng_Login_Verify_Info;

	/**
	 * Separate from YY_Login_Verify_Info, so the old and new YY builders keep independent
	 * payloads.
	 */
	public static String YY_company_Login_Verify_Info;

	/**
	 * Sends "account", "sid", "time" and "version", all as strings.
	 */
	public String getRAW_YYNew(String account, String sid, String time,
			String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("account", account);
			jsStr.put("sid", sid);
			jsStr.put("time", time);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YY_company_Login_Verify_Info = json;
		return json;
	}

	public static String PPTV_Login_Verify_Info;

	/**
	 * Sends "sessionid", "username" and "version".
	 */
	public String getRAW_pptv(String sessionid, String username, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("sessionid", sessionid);
			jsStr.put("username", username);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PPTV_Login_Verify_Info = json;
		return json;
	}

	/**
	 * Same uid/token/version keys as getRAW_PengYouWan, in a different field.
	 */
	public String getRAW_jianyou(String uid, String token, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("token", token);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JianYou_Login_Verify_Info = json;
		return json;
	}

	public static String JianYou_Login_Verify_Info;

	public static String KuGou_company_Login_Verify_Info;

	/**
	 * Token-only payload, with no version key.
	 */
	public String getRAW_KuGou(String token) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("token", token);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuGou_company_Login_Verify_Info = json;
		return json;
	}

	public static String YouLong_company_Login_Verify_Info;

	/**
	 * ip is taken from the caller as a string; nothing here checks its format.
	 */
	public String getRAW_YouLong(String token, String ip, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("token", token);
			jsStr.put("ip", ip);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouLong_company_Login_Verify_Info = json;
		return json;
	}

	public static String YouYiChunQiu_company_Login_Verify_Info;

	/**
	 * Keeps the snake-case key "sdk_token".
	 */
	public String getRAW_YouYiChunQiu(String sdk_token, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("sdk_token", sdk_token);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YouYiChunQiu_company_Login_Verify_Info = json;
		return json;
	}

	public static String KuaiFa_company_Login_Verify_Info;

	/**
	 * Sends "token", "openid" and "version".
	 */
	public String getRAW_KuaiFa(String token, String openid, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("token", token);
			jsStr.put("openid", openid);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuaiFa_company_Login_Verify_Info = json;
		return json;
	}

	public static String KuaiYong_Login_Verify_Info;

	/**
	 * The token goes under the camel-case key "tokenKey".
	 */
	public String getRAW_KuaiYong(String tokenKey, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("tokenKey", tokenKey);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KuaiYong_Login_Verify_Info = json;
		return json;
	}

	public static String LieBao_Login_Verify_Info;

	/**
	 * Carries only username and version, with no token.
	 */
	public String getRAW_LieBao(String username, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("username", username);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LieBao_Login_Verify_Info = json;
		return json;
	}

	public static String TTYuYin_Login_Verify_Info;

	/**
	 * Sends both "sid" and "uid" together with "version".
	 */
	public String getRAW_TTYuYin(String sid, String uid, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("sid", sid);
			jsStr.put("uid", uid);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TTYuYin_Login_Verify_Info = json;
		return json;
	}

	public static String PengYouWan_Login_Verify_Info;

	/**
	 * Last builder; it writes PengYouWan_Login_Verify_Info with uid, token and version.
	 */
	public String getRAW_PengYouWan(String uid, String token, String version) {
		String json = null;
		try {
			JSONObject jsStr = new JSONObject();
			publicParameters(jsStr);
			jsStr.put("uid", uid);
			jsStr.put("token", token);
			jsStr.put("version", version);
			json = jsStr.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PengYouWan_Login_Verify_Info = json;
		return json;
	}
}
