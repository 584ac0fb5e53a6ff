package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in endpoints for the notices area: system notices (table "notices": title, content), the
 * latest notice, comment and thumb, the comments and thumbs that others gave on the caller's
 * feeds (the work circle's tables "feeds" (userId, content), "comments" (feedsId, userId, content)
 * and "thumbs" (feedsId, userId)), the app's version record ("version": versionOrder,
 * versionNumber, isForceUpdate, content, url) and feedback (table "feedback": userId, content).
 */
final class NoticeApi {

    private NoticeApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/api/notice/queryNoticeByPage", call ->
                Store.page(store.table("notices"), call.intParam("pageIndex", 1), call.intParam("pageSize", 10)));
        backend.on("/api/feeds/getFeedsCommentsByPage", call -> page(call, "comments"));
        backend.on("/api/feeds/getFeedsThumbsByPage", call -> page(call, "thumbs"));
        backend.on("/api/notice/getNoticeLastly", call -> {
            JSONObject all = new JSONObject();
            all.put("elnevikNotice", last(store, store.table("notices")));
            all.put("lastFeedsComment", last(store, toMe(call, "comments")));
            all.put("lastFeedsThumb", last(store, toMe(call, "thumbs")));
            return all;
        });
        backend.on("/api/version/checkVersionUpdate", call -> {
            JSONObject version = store.record("version");
            if (version == null || !"ANDROID".equals(call.param("type"))) {
                return null;
            }
            JSONObject reply = (JSONObject) version.clone();
            String url = reply.getString("url");
            reply.put("url", url != null && url.startsWith("/") ? backend.url() + url : url);
            return reply;
        });
        backend.on("/api/feedback/submit", call -> {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refusal("请输入反馈内容");
            }
            JSONObject row = new JSONObject();
            row.put("userId", call.uid());
            row.put("content", content.trim());
            store.insert("feedback", row);
            return true;
        });
    }

    /** The rows of the table (comments or thumbs) that other users gave on the caller's feeds. */
    private static List<JSONObject> toMe(Call call, String table) throws Refusal {
        long uid = call.uid();
        Store store = call.backend.store;
        Predicate<JSONObject> onMine = row -> {
            JSONObject feed = store.find("feeds", row.getLongValue("feedsId"));
            return feed != null && feed.getLongValue("userId") == uid && row.getLongValue("userId") != uid;
        };
        return store.where(table, onMine);
    }

    /** A page of toMe as the notice lists read it: who gave it, the feed's text and the comment's. */
    private static JSONObject page(Call call, String table) throws Refusal {
        JSONObject page = Store.page(toMe(call, table), call.intParam("pageIndex", 1), call.intParam("pageSize", 10));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : (List<?>) page.get("dataList")) {
            JSONObject row = (JSONObject) o;
            JSONObject user = call.backend.store.find("users", row.getLongValue("userId"));
            JSONObject item = new JSONObject();
            item.put("feedsId", row.getLongValue("feedsId"));
            item.put("content", row.getString("content"));
            item.put("gmtCreated", row.getLongValue("gmtCreated"));
            item.put("feedsContent", call.backend.store.find("feeds", row.getLongValue("feedsId")).getString("content"));
            if (user != null) {
                item.put("userName", user.getString("fullName"));
                item.put("gender", user.getString("gender"));
                item.put("userAvatar", user.getString("avatar"));
            }
            rows.add(item);
        }
        page.put("dataList", rows);
        return page;
    }

    /** The newest row as a LastNotificationBean (id, gmtCreated, content, userName), or null. */
    private static JSONObject last(Store store, List<JSONObject> rows) {
        if (rows.isEmpty()) {
            return null;
        }
        JSONObject row = rows.get(rows.size() - 1);
        JSONObject last = new JSONObject();
        last.put("id", row.getLongValue("id"));
        last.put("gmtCreated", row.getLongValue("gmtCreated"));
        last.put("content", row.getString("content"));
        JSONObject user = store.find("users", row.getLongValue("userId"));
        last.put("userName", user == null ? null : user.getString("fullName"));
        return last;
    }
}
