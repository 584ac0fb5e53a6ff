/*
 * Opens an HttpURLConnection with the method, timeouts and Accept header, and sends the parameters
 * as a form-encoded query, either in the POST body or appended to the GET URL. It then reads the
 * whole reply as UTF-8 and disconnects. buildQuery is shared by both paths and is public.
 */
package com.zenvavik.opensdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form-encoded UTF-8 HTTP calls that answer the reply body.
 */
public class WebUtils {
    private static final String CHARSET = "UTF-8";

    public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout)
            throws IOException {
        HttpURLConnection conn = open(url, "POST", connectTimeout, readTimeout);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET);
        try {
            OutputStream out = conn.getOutputStream();
            out.write(buildQuery(params).getBytes(CHARSET));
            out.close();
            return readBody(conn);
        } finally {
            // Runs in finally, so the connection is also disconnected when writing or reading
            // fails, including on an error status.
            conn.disconnect();
        }
    }

    public static String doGet(String url, Map<String, String> params, int connectTimeout, int readTimeout)
            throws IOException {
        String query = buildQuery(params);
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = open(url, "GET", connectTimeout, readTimeout);
        try {
            return readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The throws clause exists because URLEncoder's charset-name overload declares
     * UnsupportedEncodingException, which is an IOException.
     */
    public static String buildQuery(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Pairs with a null name or value are dropped entirely, so {a=1, b=null} gives
                // "a=1"; pairs keep the map's iteration order.
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                // URLEncoder turns a space into + and non-ASCII characters into UTF-8 percent
                // escapes: "a b" becomes "a+b".
                query.append(URLEncoder.encode(e.getKey(), CHARSET)).append('=')
                        .append(URLEncoder.encode(e.getValue(), CHARSET));
            }
        }
        return query.toString();
    }

    private static HttpURLConnection open(String url, String method, int connectTimeout, int readTimeout)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestProperty("Accept", "text/plain,application/json");
        return conn;
    }

    /** A status of 400 or more makes getInputStream throw, so it fails as an IOException too. */
    private static String readBody(HttpURLConnection conn) throws IOException {
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads 4 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
            // Decoding once at the end means a multi-byte UTF-8 character is never split across
            // two reads.
            return body.toString(CHARSET);
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
    }
}
