package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in's memory: named tables of JSON rows (each with a long "id" and "gmtCreated"),
 * loaded first from seed.json (each top-level array becomes a table, each object a record), the
 * sessions and the uploaded files.
 * <p>
 * Tables shared between areas: "users" (id, mobile, password, fullName, gender, signature,
 * avatar, backgroundImage, projectId, projectName, companyId, companyName, type, status),
 * "projects", "companies".
 */
public final class Store {

    private final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> records = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store() {
        JSONObject seed = JSON.parseObject(resource("seed.json"));
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof JSONArray) {
                List<JSONObject> rows = table(e.getKey());
                for (Object row : (JSONArray) e.getValue()) {
                    rows.add((JSONObject) row);
                }
            } else {
                records.put(e.getKey(), (JSONObject) e.getValue());
            }
        }
    }

    /** The table's live rows, created empty on first use. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** A single seed or kept record, such as "version"; null when absent. */
    public JSONObject record(String name) {
        return records.get(name);
    }

    public void putRecord(String name, JSONObject value) {
        records.put(name, value);
    }

    /** Adds the row with a new id and the creation time, newest last, and answers it. */
    public JSONObject insert(String table, JSONObject row) {
        row.put("id", ids.incrementAndGet());
        row.putIfAbsent("gmtCreated", System.currentTimeMillis());
        table(table).add(row);
        return row;
    }

    public JSONObject find(String table, long id) {
        for (JSONObject row : table(table)) {
            if (row.getLongValue("id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The row, refused with the message when there is none. */
    public JSONObject get(String table, long id, String missing) throws Refusal {
        JSONObject row = find(table, id);
        if (row == null) {
            throw new Refusal(404, missing);
        }
        return row;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public boolean delete(String table, long id) {
        return table(table).removeIf(row -> row.getLongValue("id") == id);
    }

    /** One page of rows, newest first: {dataList, totalNum}; pageIndex counts from 1. */
    public static JSONObject page(List<JSONObject> rows, int pageIndex, int pageSize) {
        List<JSONObject> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        int from = Math.min(newest.size(), Math.max(0, (pageIndex - 1) * pageSize));
        JSONObject page = new JSONObject(true);
        page.put("dataList", newest.subList(from, Math.min(newest.size(), from + pageSize)));
        page.put("totalNum", newest.size());
        return page;
    }

    /** Starts a session for the user and answers its token. */
    public String openSession(long uid) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, uid);
        return token;
    }

    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    public JSONObject userOfToken(String token) {
        Long uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("users", uid);
    }

    /** Keeps an uploaded file and answers the URL that serves it back. */
    public String saveFile(Backend backend, String name, byte[] bytes) {
        String key = ids.incrementAndGet() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return backend.url() + "/files/" + key;
    }

    byte[] file(String key) {
        return files.get(key);
    }

    private static String resource(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                return "{}";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
