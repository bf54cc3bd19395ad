// Stand-in for the union server and the yn7725 servers (login, role, device report, ynpay billing), which can't
// be had here: a small JDK HTTP server on the port of union_server_url. Every answer is computed from what is
// sent; billing answers unpaid unless a test's own call to setPaid(true) says otherwise. Start it in-process
// with start(), or alone with main.
package com.ixtemex.unionserver;

import com.ixtemex.unionsdk.helper.UnionConfigParamsHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionServer {
    private final HttpServer server;
    private final List<String> receivedPaths = new ArrayList<String>();
    private final List<JSONObject> receivedBodies = new ArrayList<JSONObject>();
    private volatile boolean paid;

    private UnionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] answer;
                try {
                    String path = exchange.getRequestURI().getPath();
                    JSONObject body = new JSONObject(read(exchange.getRequestBody()));
                    synchronized (receivedBodies) {
                        receivedPaths.add(path);
                        receivedBodies.add(body);
                    }
                    answer = answer(path, body).toString().getBytes("UTF-8");
                } catch (JSONException e) {
                    answer = ("{\"code\":400,\"msg\":\"bad json\"}").getBytes("UTF-8");
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
    }

    public static UnionServer start() throws IOException {
        return new UnionServer(URI.create(UnionConfigParamsHelper.getInstance().getSDKParam("union_server_url")).getPort());
    }

    public void stop() { server.stop(0); }

    public void setPaid(boolean paid) { this.paid = paid; }

    // the bodies received on one path, oldest first
    public List<JSONObject> received(String path) {
        List<JSONObject> bodies = new ArrayList<JSONObject>();
        synchronized (receivedBodies) {
            for (int n = 0; n < receivedPaths.size(); n++) {
                if (receivedPaths.get(n).equals(path)) {
                    bodies.add(receivedBodies.get(n));
                }
            }
        }
        return bodies;
    }

    private JSONObject answer(String path, JSONObject body) throws JSONException {
        JSONObject data = new JSONObject();
        if (path.equals("/login")) {
            JSONObject params = body.optJSONObject("params");
            String token = params == null ? null : text(params, "loginToken", "token");
            if (token == null) {
                return result(1, "token missing", data);
            }
            String uid = text(params, "accountID", "uid");
            data.put("accountID", uid);
            data.put("accountName", body.optString("usdk") + "_" + uid);
            data.put("loginToken", UUID.randomUUID().toString());
        } else if (path.equals("/yn7725/login")) {
            String deviceId = text(body, "android_id");
            if (deviceId == null) {
                return result(1, "device id missing", data);
            }
            data.put("accountID", "yn" + deviceId);
            data.put("accountName", "yn7725_" + deviceId);
            data.put("loginToken", UUID.randomUUID().toString());
        } else if (path.equals("/ynpay/order")) {
            if (!paid) {
                return result(1, "unpaid", data);
            }
            data.put("usBillNo", body.optString("usBillNo"));
            data.put("payMoney", body.optLong("payMoney"));
        } else if (!path.equals("/role") && !path.equals("/yn7725/role") && !path.equals("/yn7725/device")
                && !path.equals("/pay/notify")) {
            return result(404, "unknown path " + path, data);
        }
        return result(0, "", data);
    }

    // the value of the first key that holds a non-empty one, or null
    private static String text(JSONObject json, String... keys) {
        for (String key : keys) {
            if (!json.isNull(key) && !json.optString(key).isEmpty()) {
                return json.optString(key);
            }
        }
        return null;
    }

    private static JSONObject result(int code, String msg, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("union server stand-in on " + UnionConfigParamsHelper.getInstance().getSDKParam("union_server_url"));
    }
}
