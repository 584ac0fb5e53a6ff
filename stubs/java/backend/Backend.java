package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had: an in-memory HTTP server on 127.0.0.1 (JDK's
 * built-in one) that answers the app's paths in the envelope the app reads:
 * {"success": true, "code": 200, "resultData": ...}, or {"success": false, "code": 4xx, "message": "..."}.
 * Each area's endpoints are registered by its *Api class from {@link #start(int)}; they keep what
 * is posted in the {@link Store} and answer from it and from the seed file (seed.json).
 */
public final class Backend {

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    public final Store store = new Store();

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0: any free port). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server);
        server.createContext("/", backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        FileApi.register(backend);
        // each area's endpoints, one line an area:
        HomeApi.register(backend);
        VisitorApi.register(backend);
        UserApi.register(backend);
        CompanyApi.register(backend);
        NoticeApi.register(backend);
        DynamicApi.register(backend);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the handler of one path, such as "/api/user/login". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject(true);
        byte[] raw = null;
        try {
            Call call = new Call(this, exchange);
            Endpoint endpoint = endpoints.get(call.path);
            if (endpoint == null && call.path.startsWith("/files/")) {
                endpoint = endpoints.get("/files/");
            }
            if (endpoint == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Object result = endpoint.handle(call);
            if (result instanceof byte[]) {
                raw = (byte[]) result;
            } else {
                reply.put("success", true);
                reply.put("code", 200);
                reply.put("resultData", result);
            }
        } catch (Refusal r) {
            reply.put("success", false);
            reply.put("code", r.code);
            reply.put("message", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("success", false);
            reply.put("code", 500);
            reply.put("message", String.valueOf(e));
        }
        byte[] body = raw != null ? raw
                : JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One path's work: answers resultData (a bean, map, list, String or Boolean; byte[] is sent raw). */
    public interface Endpoint {
        Object handle(Call call) throws Refusal;
    }

    /** Starts the stand-in alone: {@code Backend [port]}. */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.url());
    }
}
