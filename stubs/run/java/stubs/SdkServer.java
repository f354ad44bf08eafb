/*
 * Replacement for the SDK vendor's HTTP server (www.sdkserver.example, www.sdkhost.example,
 * www.sdkvendor.example; stubs/hosts points them at 127.0.0.1). The real server can't be had; this
 * one does the same work for the calls the code makes: it checks each request's sign
 * (md5(site + time + key) for a site it serves), keeps the orders it is sent and marks them paid,
 * verifies Baidu login payloads and names the control class of a platform id. It listens on
 * 127.0.0.1:80 for http and 127.0.0.1:443 for https, as the code's URLs carry no port; its TLS key is
 * the one in the key store its clients trust (javax.net.ssl.trustStore, made by the build). The tests
 * and the start console start it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import com.wx.platform.utils.WXMD5Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer {
    /** The control class and jar of each platform id it knows. */
    private static final Map<String, String[]> CONTROLS = Collections.singletonMap("bd",
            new String[]{"com.wx.platform.control.BDControlCenter", "https://www.sdkhost.example/sdk/jar/bd.jar"});
    /** The key that carries the login token in each channel's verify payload. */
    private static final Map<String, String> TOKEN_KEYS = Collections.singletonMap("101", "AccessToken");

    private final Map<String, String> keys;
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    /** One line a request: "path -> answer", with "https " before the path of one that came over TLS. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final HttpsServer tlsServer;

    /** @param keys the sites it serves, each with its sign key */
    public SdkServer(Map<String, String> keys) throws IOException {
        this.keys = new HashMap<>(keys);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this::handle);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
    }

    private static SSLContext tlsContext() throws IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** @return the kept order's fields (with "paid" 0 or 1), or null */
    public Map<String, String> order(String orderId) {
        return orders.get(orderId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        try {
            answer = answer(path, query, form);
        } catch (JSONException e) {
            answer = "{\"result\":1,\"msg\":\"" + e.getMessage().replace("\"", "'") + "\"}";
        }
        int status = answer == null ? 404 : 200;
        byte[] body = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        String scheme = exchange instanceof HttpsExchange ? "https " : "";
        log.add(scheme + path + " -> " + (answer == null ? "404" : answer));
        System.out.println("[sdk server] " + scheme + path + " " + form + " -> " + (answer == null ? "404" : answer));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String path, Map<String, String> query, Map<String, String> form) throws JSONException {
        switch (path) {
            case "/sdk/createorder": {
                if (!signed(query)) return refuse("bad sign");
                String orderId = form.getOrDefault("orderId", "").trim();
                if (orderId.isEmpty()) return refuse("no orderId");
                if (!form.getOrDefault("amount", "").matches("[1-9][0-9]{0,8}")) return refuse("bad amount");
                Map<String, String> order = new HashMap<>(form);
                order.put("site", query.get("site"));
                order.put("paid", "0");
                orders.put(orderId, order);
                return new JSONObject().put("result", 0).put("orderId", orderId).toString();
            }
            case "/sdk/clientpaysuccess": {
                if (!signed(query)) return refuse("bad sign");
                Map<String, String> order = orders.get(form.getOrDefault("orderid", ""));
                if (order == null) return refuse("unknown order");
                order.put("paid", "1");
                return new JSONObject().put("result", 0).toString();
            }
            case "/sdk_callback/verifysession":
                return new JSONObject().put("data", new JSONObject().put("msg", verified(form) ? "ok" : "fail")).toString();
            case "/sdk/getchanneljarpath": {
                if (!signed(query)) return refuse("bad sign");
                String[] control = CONTROLS.get(form.get("pid"));
                if (control == null) return refuse("unknown pid");
                return new JSONObject().put("result", 0).put("data",
                        new JSONObject().put("httppath", control[1]).put("classpath", control[0])).toString();
            }
            default:
                return null;
        }
    }

    private boolean signed(Map<String, String> query) {
        String key = keys.get(query.get("site"));
        String time = query.get("time");
        return key != null && time != null
                && WXMD5Utils.MD5(query.get("site") + time + key).toLowerCase().equals(query.get("sign"));
    }

    private boolean verified(Map<String, String> form) {
        try {
            JSONObject data = new JSONObject(form.get("data"));
            String site = data.optString("site");
            String tokenKey = TOKEN_KEYS.get(data.optString("channel"));
            return keys.containsKey(site) && site.equals(form.get("site"))
                    && data.optString("channel").equals(form.get("channel"))
                    && tokenKey != null && !data.optString(tokenKey).isEmpty();
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    private static String refuse(String msg) throws JSONException {
        return new JSONObject().put("result", 1).put("msg", msg).toString();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
