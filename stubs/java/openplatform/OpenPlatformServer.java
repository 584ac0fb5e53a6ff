package openplatform;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenvavik.opensdk.util.SignUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the open platform's gateway, the server that com.zenvavik.opensdk clients call.
 * It listens on 127.0.0.1 at a free port, takes the form parameters by GET or POST, checks the
 * appKey and the sign (SignUtils with the app's secret, leaving out the names that the method's
 * request class marks @IgnoreSign, as told by ignoreSign) and answers the common reply:
 * {"success":true,"code":0,"msg":"ok","method":...}, or success false with an error code and msg.
 * The platform's own per-method data is not stood in for.
 */
public class OpenPlatformServer implements HttpHandler {
    public static final int ERR_NO_METHOD = 1;
    public static final int ERR_APP_KEY = 2;
    public static final int ERR_SIGN = 3;

    private final String appKey;
    private final String appSecret;
    private HttpServer server;

    /** The HTTP method and the parameters of the last request, as received. */
    public volatile String lastHttpMethod;
    public volatile Map<String, String> lastParams;

    private final Map<String, List<String>> ignoreSignNames = new ConcurrentHashMap<String, List<String>>();

    public OpenPlatformServer(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /** Starts listening and answers the gateway URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        return getUrl();
    }

    /** The parameter names that the request class of this method leaves out of the sign. */
    public void ignoreSign(String method, String... names) {
        ignoreSignNames.put(method, Arrays.asList(names));
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/router";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String httpMethod = exchange.getRequestMethod();
        if (!"GET".equals(httpMethod) && !"POST".equals(httpMethod)) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String query = "GET".equals(httpMethod)
                ? exchange.getRequestURI().getRawQuery() : readAll(exchange.getRequestBody());
        Map<String, String> params = parseForm(query);
        lastHttpMethod = httpMethod;
        lastParams = params;

        JSONObject reply = new JSONObject();
        String method = params.get("method");
        if (method == null || method.isEmpty()) {
            error(reply, ERR_NO_METHOD, "missing method");
        } else if (!appKey.equals(params.get("appKey"))) {
            error(reply, ERR_APP_KEY, "invalid appKey");
        } else if (!SignUtils.sign(params, ignoreSignNames.getOrDefault(method, Collections.<String>emptyList()),
                appSecret).equals(params.get("sign"))) {
            error(reply, ERR_SIGN, "invalid sign");
        } else {
            reply.put("success", true);
            reply.put("code", 0);
            reply.put("msg", "ok");
            reply.put("method", method);
        }
        byte[] body = reply.toJSONString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void error(JSONObject reply, int code, String msg) {
        reply.put("success", false);
        reply.put("code", code);
        reply.put("msg", msg);
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
