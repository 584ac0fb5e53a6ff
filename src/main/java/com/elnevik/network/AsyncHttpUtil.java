/*
 * Each call queues a task on a shared cached thread pool that builds the URL, opens the connection
 * with timeouts and the token header, writes the body, reads a 200 reply as UTF-8 text and turns
 * it into a handler message. An IOException or an unparsable body goes through fail, and a parsed
 * reply through deliver, so the caller gets a message either way and can take down progress UI on
 * it.
 */
package com.elnevik.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's requests off the main thread and hands each reply to the caller's handler.
 * <p>
 * The code names several placeholder hosts for what is one server: only each URL's path and query
 * are kept, and they go to the base URL of the setting {@link #BASE_URL_PROPERTY} (a system
 * property; runs and tests point it at the backend). The session token saved at login goes along
 * in the "token" header.
 * <p>
 * Replies: success gives Message(what, obj = ResultBean); a reply the server refuses shows its
 * message and gives what -3; a failed connection gives what -2. Both failures carry the request
 * code as an Integer in obj, and the caller's Bundle as the message data.
 */
public class AsyncHttpUtil {

    public static final String BASE_URL_PROPERTY = "elnevik.api";
    /**
     * Used when the system property is unset; resolve always replaces the URL's own scheme and
     * host with this value or the property's.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";
    /**
     * Opens each part of a multipart body; the last use is followed by "--" to close the body.
     */
    private static final String BOUNDARY = "----elnevik-form-boundary";
    /**
     * A cached pool adds a thread whenever all existing ones are busy, so concurrent requests do
     * not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * @param method 0 for GET, 1 for POST (form-encoded)
     */
    public static void request(final int method, Context context, final String url, final Handler handler,
                               final Map<String, String> params, final int what, final Bundle data, Object tag) {
        // The whole request runs on a pool thread; the caller returns at once and learns the
        // result only through handler.
        EXECUTOR.execute(() -> {
            try {
                String query = encode(params);
                HttpURLConnection conn;
                // Any method other than 0 is treated as POST.
                if (method == 0) {
                    String target = resolve(url);
                    if (!query.isEmpty()) {
                        // Joins with & when the URL already has a query, e.g. path /list?page=1
                        // plus type=2 gives /list?page=1&type=2; an empty query adds nothing.
                        target += (target.contains("?") ? "&" : "?") + query;
                    }
                    conn = open(target);
                } else {
                    conn = open(resolve(url));
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // An empty or null params map still opens the output stream and sends an empty
                    // body.
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(query.getBytes("UTF-8"));
                    }
                }
                deliver(handler, what, data, read(conn));
            } catch (IOException e) {
                // Covers connect and read failures, timeouts and any non-200 status thrown by
                // read; the caller sees what -2.
                fail(handler, -2, what, data, "网络连接失败");
            }
        });
    }

    /**
     * POSTs the files (each under fileField, with its map key as the file name) and the params as
     * multipart/form-data.
     */
    public static void postFile(Context context, final String url, final Handler handler, final String fileField,
                                final Map<String, File> files, final Map<String, String> params, final int what,
                                final Bundle data, Object tag) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection conn = open(resolve(url));
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                    if (params != null) {
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            // Null values are skipped, as encode does, so no part is ever written
                            // with the text null.
                            if (e.getValue() == null) {
                                continue;
                            }
                            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                    + "\"\r\n\r\n").getBytes("UTF-8"));
                            out.write(e.getValue().getBytes("UTF-8"));
                            out.write("\r\n".getBytes("UTF-8"));
                        }
                    }
                    if (files != null) {
                        for (Map.Entry<String, File> e : files.entrySet()) {
                            // Every file goes under the one field name fileField and is told apart
                            // by its map key, sent as the filename.
                            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fileField
                                    + "\"; filename=\"" + e.getKey() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                                    .getBytes("UTF-8"));
                            // Reads the whole file into memory before writing it.
                            out.write(Files.readAllBytes(e.getValue().toPath()));
                            out.write("\r\n".getBytes("UTF-8"));
                        }
                    }
                    // The closing boundary ends the body, and the stream is closed before read, so
                    // the request is complete when the reply is awaited.
                    out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
                }
                deliver(handler, what, data, read(conn));
            } catch (IOException e) {
                fail(handler, -2, what, data, "网络连接失败");
            }
        });
    }

    private static String resolve(String url) {
        // Keeps only the raw, still-encoded path and query, e.g. a URL with path /api/user/update
        // and query id=5 becomes base + "/api/user/update?id=5".
        URI uri = URI.create(url);
        // Read on every call, so changing the property redirects the next request without a
        // restart.
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        return base + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 10 s to connect and 20 s to read; either timeout is an IOException and so a what -2
        // reply.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        // Read for each request, so a token saved after login applies at once; with no token the
        // header is left off.
        String token = SharedPreferencesUtil.getInstance().getString("token", null);
        if (token != null) {
            conn.setRequestProperty("token", token);
        }
        return conn;
    }

    /**
     * Builds key=value pairs joined by &, each side URL-encoded as UTF-8 so a space becomes +;
     * null values are dropped and a null map gives "", e.g. {name=a b, x=null} gives name=a+b.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                // The separator goes before every pair but the first, so skipped nulls leave no
                // stray &.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(HttpURLConnection conn) throws IOException {
        // Any status other than 200, including other 2xx codes, becomes an IOException and is
        // reported as a connection failure.
        int status = conn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + status);
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies until read returns -1 at the end of the stream; the buffer is never empty, so
            // read does not return 0 here.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static void deliver(Handler handler, int what, Bundle data, String body) {
        JSONObject reply;
        try {
            // A body that does not parse as a JSON object ends with a null reply and so a what -2
            // failure with the toast 数据有误.
            reply = JSON.parseObject(body);
        } catch (RuntimeException e) {
            reply = null;
        }
        if (reply == null) {
            fail(handler, -2, what, data, "数据有误");
            return;
        }
        ResultBean bean = new ResultBean();
        // Missing fields read as false, 0 and null, so a reply without success counts as refused.
        bean.setSuccess(reply.getBooleanValue("success"));
        bean.setCode(reply.getIntValue("code"));
        bean.setMessage(reply.getString("message"));
        Object result = reply.get("resultData");
        // resultData is flattened to text: a string stays as it is, while any object, array,
        // number or boolean is re-serialized, e.g. true becomes "true", the value SignageActivity
        // tests for.
        bean.setResultData(result == null || result instanceof String ? (String) result : JSON.toJSONString(result));
        // A refusal toasts the server's message and sends what -3; the bean itself is not passed
        // on, only the request code.
        if (!bean.isSuccess()) {
            fail(handler, -3, what, data, bean.getMessage());
            return;
        }
        // Success reuses the request code as what with the ResultBean as obj; the caller's Bundle
        // rides along unchanged.
        Message msg = handler.obtainMessage(what, bean);
        if (data != null) {
            msg.setData(data);
        }
        handler.sendMessage(msg);
    }

    private static void fail(Handler handler, int failure, int what, Bundle data, String text) {
        if (text != null) {
            ToastUtil.show(text);
        }
        // The failure code goes in what and the request code, boxed as an Integer, in obj, e.g. a
        // timeout on request 1001 arrives as what -2 with obj 1001; a null text means no toast.
        Message msg = handler.obtainMessage(failure, what);
        if (data != null) {
            msg.setData(data);
        }
        handler.sendMessage(msg);
    }
}
