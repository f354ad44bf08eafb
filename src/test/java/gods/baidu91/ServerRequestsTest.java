/*
 * Tests recharge, login verification and the control lookup, all of which reach the SDK server
 * started by Host.server(). The work is asynchronous, so each test waits with Host.waitFor on a
 * condition or idles the main looper. The tests then read the order the server recorded,
 * server.order(id), and the codes the game received, Host.payCodes(). Recharge's amount becomes
 * the order's amount in cents. Code 12 means the order was paid, 13 that the order or pay failed,
 * and 14 that no account is signed in.
 */
package gods.baidu91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.gamesdk.BDGameSDK;
import com.sun.net.httpserver.HttpServer;
import com.wx.platform.WXLoginVerify;
import com.wx.platform.common.WXConfig;
import com.wx.platform.control.BDControlCenter;
import com.wx.platform.control.WXControlBase;
import com.wx.platform.model.DGCSetting;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXControlFactory;
import com.wx.platform.utils.WXHelper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.SdkServer;

/**
 * Recharge, login verification and the control lookup through the SDK vendor's server (its
 * replacement in stubs/run).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {
    /**
     * nanoTime keeps order ids distinct, so one test's order is never found by another.
     */
    private static String newOrderId() {
        return "order-" + System.nanoTime();
    }

    @Test
    public void rechargeBeforeLoginReports14AndSendsNoOrder() throws Exception {
        SdkServer server = Host.server();
        Baidu91Activity activity = Host.start();
        String orderId = newOrderId();
        activity.Recharge("u1", "player", orderId, "gems", 1, 6, "", "");
        Host.idle();
        // The sleep and the second idle give any background request time to finish and post back.
        // Only "14" may arrive, and no order may reach the server.
        Thread.sleep(200);
        Host.idle();
        assertEquals(Collections.singletonList("14"), Host.payCodes());
        assertNull(server.order(orderId));
    }

    @Test
    public void rechargeAfterLoginKeepsTheOrderThenPaysOnlyWhenTheSdkSaysPaid() throws Exception {
        SdkServer server = Host.server();
        Baidu91Activity activity = Host.startLoggedIn();

        String unpaid = newOrderId();
        // An amount of 6 is recorded as "600" cents. The pay then answers unpaid by default, so
        // the order stays with paid "0" and the game gets 13.
        activity.Recharge("u1", "player", unpaid, "gems", 1, 6, "", "");
        Host.waitFor(() -> Host.payCodes().contains("13"));
        Map<String, String> order = server.order(unpaid);
        assertEquals("600", order.get("amount"));
        assertEquals("101", order.get("channel"));
        assertEquals("0", order.get("paid"));

        // Only the next pay succeeds. The server marks this order paid "1", the game gets 12, and
        // the earlier order stays unpaid.
        BDGameSDK.setNextPayResult(0);
        String paid = newOrderId();
        activity.Recharge("u1", "player", paid, "gems", 1, 25, "", "");
        Host.waitFor(() -> server.order(paid) != null && "1".equals(server.order(paid).get("paid")));
        assertEquals(Arrays.asList("13", "12"), Host.payCodes());
        assertEquals("2500", server.order(paid).get("amount"));
        assertEquals("0", server.order(unpaid).get("paid"));
    }

    @Test
    public void refusedOrderShowsTheAlertAndReports13() throws Exception {
        SdkServer server = Host.server();
        Baidu91Activity activity = Host.startLoggedIn();
        String orderId = newOrderId();
        // An amount of 0 makes the server refuse the order. The game then shows the alert, gets
        // 13, and no order is kept.
        activity.Recharge("u1", "player", orderId, "gems", 1, 0, "", "");
        Host.waitFor(() -> Host.payCodes().contains("13"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("创建订单失败", shadowOf(alert).getMessage().toString());
        assertNull(server.order(orderId));
    }

    @Test
    public void orderWithNoReplyOrAnUnreadableOneShowsTheAlertAndReports13() throws Exception {
        Host.server();
        // With the server stopped, the order request gets no reply at all.
        Host.stopServer();
        Baidu91Activity activity = Host.startLoggedIn();
        activity.Recharge("u1", "player", newOrderId(), "gems", 1, 6, "", "");
        Host.waitFor(() -> Host.payCodes().contains("13"));
        assertEquals("创建订单失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // a server that answers with a page, not the order's JSON
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        // This answer is HTML, not the order's JSON, so reading it must take the same failure
        // path.
        page.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            activity.Recharge("u1", "player", newOrderId(), "gems", 1, 6, "", "");
            // Waits for the second 13. The finally block stops the page server even if the wait
            // fails.
            Host.waitFor(() -> Host.payCodes().size() == 2);
        } finally {
            page.stop(0);
        }
        assertEquals(Arrays.asList("13", "13"), Host.payCodes());
        // After both failures no progress dialog may be left showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void loginVerificationAcceptsTheBaiduPayloadAndRefusesAnotherSite() throws Exception {
        Host.server();
        Baidu91Activity activity = Host.start();
        String payload = WXChannelLoginAuthentication.getInstance(activity).getRAW_Baidu("token-" + System.nanoTime());
        // This is the same payload with only the site changed, so the server must refuse it.
        String otherSite = new JSONObject(payload).put("site", "another_site").toString();
        // The slots let the lambdas write their answers. The value 0 means "not yet", so the wait
        // relies on SUCCESS and FAIL both being non-zero.
        int[] answers = new int[2];
        WXLoginVerify.getInstance().Login_Verification(activity, WXConfig.getChannelID(), payload, msg -> answers[0] = msg);
        WXLoginVerify.getInstance().Login_Verification(activity, WXConfig.getChannelID(), otherSite, msg -> answers[1] = msg);
        Host.waitFor(() -> answers[0] != 0 && answers[1] != 0);
        assertEquals(WXLoginVerify.onVerifyCallback.SUCCESS, answers[0]);
        assertEquals(WXLoginVerify.onVerifyCallback.FAIL, answers[1]);
    }

    @Test
    public void createControlAsksTheServerForTheControlClass() throws Exception {
        SdkServer server = Host.server();
        Baidu91Activity activity = Host.start();
        DGCSetting unknown = WXHelper.getInitParam(activity);
        unknown.setPlatformId("none");
        // CreateControl runs on a worker thread with its own looper, not on the main thread.
        HandlerThread worker = new HandlerThread("create-control");
        worker.start();
        WXControlBase[] controls = new WXControlBase[2];
        new Handler(worker.getLooper()).post(() -> {
            controls[0] = WXControlFactory.CreateControl(activity, WXHelper.getInitParam(activity));
            controls[1] = WXControlFactory.CreateControl(activity, unknown);
        });
        // quitSafely lets the posted runnable finish first. Waiting for the thread to end
        // therefore guarantees that both results are set.
        worker.quitSafely();
        Host.waitFor(() -> !worker.isAlive());
        assertTrue(controls[0] instanceof BDControlCenter);
        // The server's log shows the lookup answered with result 0 and the Baidu control's class
        // name.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("https /sdk/getchanneljarpath -> {\"result\":0,") && l.contains("\"classpath\":\"com.wx.platform.control.BDControlCenter\"")));
        // the second call waits for its own answer, which names no control for that platform
        assertNull(controls[1]);
    }
}
