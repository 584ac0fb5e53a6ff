package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The work circle's endpoints: feeds ("feeds": userId, content, companyId, companyName, pictures
 * [{url}]), their comments ("comments": feedsId, userId, content, toUserId for a reply), thumbs and
 * favourites ("thumbs", "favorites": feedsId, userId), and the fans and follows lists over the
 * user area's "follows" (userId follows followUserId). A feed is answered as FeedBean reads it: with
 * its author, its counts and whether the caller favoured or thumbed it. A mutation that cannot be
 * made (the feed is gone, another's feed or comment) answers false.
 */
final class DynamicApi {

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/api/feeds/getAllFeeds", call -> {
            long me = call.uid();
            boolean onlyFollows = "true".equals(call.param("onlyMyFollow"));
            return page(call, store.where("feeds", f -> !onlyFollows || follows(store, me, f.getLongValue("userId"))),
                    f -> feed(call, f));
        });
        backend.on("/api/feeds/getFeedsByUserId", call -> {
            long uid = call.longParam("userId", call.uid());
            return page(call, store.where("feeds", f -> f.getLongValue("userId") == uid), f -> feed(call, f));
        });
        backend.on("/api/feeds/getMyFavoriteFeeds", call -> {
            List<JSONObject> feeds = new ArrayList<>();
            for (JSONObject fav : byUser(store, "favorites", call.uid())) {
                JSONObject feed = store.find("feeds", fav.getLongValue("feedsId"));
                if (feed != null) {
                    feeds.add(feed);
                }
            }
            return page(call, feeds, f -> feed(call, f));
        });
        backend.on("/api/feeds/getFeedsDetailById", call -> {
            JSONObject feed = feed(call, store.get("feeds", call.longParam("id", -1), "动态不存在"));
            long id = feed.getLongValue("id");
            feed.put("feedsFavoriteList", withUsers(store, onFeed(store, "favorites", id)));
            feed.put("feedsCommentList", withUsers(store, onFeed(store, "comments", id)));
            feed.put("feedsThumbList", withUsers(store, onFeed(store, "thumbs", id)));
            return feed;
        });
        backend.on("/api/feeds/addFeeds", call -> {
            JSONObject user = call.user();
            if (call.param("content") == null && call.files.isEmpty()) {
                throw new Refusal("请输入内容或选择图片");
            }
            if (call.files.size() > 9) {
                throw new Refusal("最多九张图片");
            }
            JSONArray pictures = new JSONArray();
            for (String name : call.files.keySet()) {
                JSONObject picture = new JSONObject();
                picture.put("url", store.saveFile(backend, name, call.files.get(name)));
                pictures.add(picture);
            }
            JSONObject feed = new JSONObject();
            feed.put("userId", user.getLongValue("id"));
            feed.put("content", call.param("content"));
            feed.put("companyId", user.getLongValue("companyId"));
            feed.put("companyName", user.getString("companyName"));
            feed.put("pictures", pictures);
            store.insert("feeds", feed);
            return true;
        });
        backend.on("/api/feeds/deleteFeedsById", call -> {
            long id = call.longParam("id", -1);
            JSONObject feed = store.find("feeds", id);
            if (feed == null || feed.getLongValue("userId") != call.uid()) {
                return false;
            }
            for (String table : new String[]{"comments", "thumbs", "favorites"}) {
                store.table(table).removeIf(row -> row.getLongValue("feedsId") == id);
            }
            return store.delete("feeds", id);
        });
        mark(backend, "/api/feeds/favorite", "favorites", true);
        mark(backend, "/api/feeds/cancelFavorite", "favorites", false);
        mark(backend, "/api/feeds/thumbsUp", "thumbs", true);
        mark(backend, "/api/feeds/cancelThumbsUp", "thumbs", false);
        backend.on("/api/feeds/addComment", call -> {
            long me = call.uid();
            String content = call.required("content");
            JSONObject feed = store.find("feeds", call.longParam("feedsId", -1));
            if (feed == null) {
                return false;
            }
            JSONObject comment = new JSONObject();
            comment.put("feedsId", feed.getLongValue("id"));
            comment.put("userId", me);
            comment.put("content", content);
            JSONObject to = store.find("users", call.longParam("toUserId", -1));
            comment.put("toUserId", to == null ? 0 : to.getLongValue("id"));
            store.insert("comments", comment);
            return true;
        });
        backend.on("/api/feeds/deleteComment", call -> {
            JSONObject comment = store.find("comments", call.longParam("commentId", -1));
            return comment != null && comment.getLongValue("userId") == call.uid()
                    && store.delete("comments", comment.getLongValue("id"));
        });
        backend.on("/api/follow/myFans", call -> {
            long owner = call.longParam("followUserId", call.uid());
            return page(call, store.where("follows", f -> f.getLongValue("followUserId") == owner),
                    f -> fan(call, f.getLongValue("userId")));
        });
        backend.on("/api/follow/myFollowList", call -> {
            long owner = call.longParam("userId", call.uid());
            return page(call, byUser(store, "follows", owner), f -> fan(call, f.getLongValue("followUserId")));
        });
    }

    /** An endpoint that adds (add) or removes the caller's row of the table on the feed "feedsId". */
    private static void mark(Backend backend, String path, String table, boolean add) {
        backend.on(path, call -> {
            long me = call.uid();
            JSONObject feed = backend.store.find("feeds", call.longParam("feedsId", -1));
            if (feed == null) {
                return false;
            }
            long id = feed.getLongValue("id");
            Predicate<JSONObject> mine = row -> row.getLongValue("feedsId") == id && row.getLongValue("userId") == me;
            if (!add) {
                backend.store.table(table).removeIf(mine);
            } else if (backend.store.where(table, mine).isEmpty()) {
                JSONObject row = new JSONObject();
                row.put("feedsId", id);
                row.put("userId", me);
                backend.store.insert(table, row);
            }
            return true;
        });
    }

    /** The feed as the lists read it, for the caller. */
    private static JSONObject feed(Call call, JSONObject row) throws Refusal {
        Store store = call.backend.store;
        long me = call.uid();
        long id = row.getLongValue("id");
        JSONObject feed = (JSONObject) row.clone();
        feed.put("user", user(store, row.getLongValue("userId")));
        feed.put("favoriteCount", onFeed(store, "favorites", id).size());
        feed.put("commentCount", onFeed(store, "comments", id).size());
        feed.put("thumbCount", onFeed(store, "thumbs", id).size());
        feed.put("favored", onFeed(store, "favorites", id).stream().anyMatch(r -> r.getLongValue("userId") == me));
        feed.put("thumbUp", onFeed(store, "thumbs", id).stream().anyMatch(r -> r.getLongValue("userId") == me));
        return feed;
    }

    /** A fans or follows row: the user and how the caller and the user follow each other. */
    private static JSONObject fan(Call call, long uid) throws Refusal {
        Store store = call.backend.store;
        long me = call.uid();
        boolean mine = follows(store, me, uid);
        boolean theirs = follows(store, uid, me);
        JSONObject fan = new JSONObject();
        fan.put("id", uid);
        fan.put("status", mine && theirs ? "BOTH_FOLLOW" : mine ? "FOLLOWED" : theirs ? "NO_FOLLOW_OF_MYSELF" : "NO_FOLLOW");
        fan.put("followUser", user(store, uid));
        return fan;
    }

    /** Copies of the rows, each with its user and, for a reply, its toUser. */
    private static List<JSONObject> withUsers(Store store, List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject item = (JSONObject) row.clone();
            item.put("user", user(store, row.getLongValue("userId")));
            if (row.getLongValue("toUserId") > 0) {
                item.put("toUser", user(store, row.getLongValue("toUserId")));
            }
            out.add(item);
        }
        return out;
    }

    private static JSONObject user(Store store, long id) {
        JSONObject user = store.find("users", id);
        return user == null ? null : UserApi.view(user);
    }

    private static List<JSONObject> onFeed(Store store, String table, long feedsId) {
        return store.where(table, row -> row.getLongValue("feedsId") == feedsId);
    }

    private static List<JSONObject> byUser(Store store, String table, long userId) {
        return store.where(table, row -> row.getLongValue("userId") == userId);
    }

    private static boolean follows(Store store, long userId, long followUserId) {
        return !store.where("follows", f -> f.getLongValue("userId") == userId
                && f.getLongValue("followUserId") == followUserId).isEmpty();
    }

    /** The page the call asks for (newest first), each row shown through the view. */
    private static JSONObject page(Call call, List<JSONObject> rows, View view) throws Refusal {
        JSONObject page = Store.page(rows, call.intParam("pageIndex", 1), call.intParam("pageSize", 20));
        List<JSONObject> shown = new ArrayList<>();
        for (Object row : (List<?>) page.get("dataList")) {
            shown.add(view.show((JSONObject) row));
        }
        page.put("dataList", shown);
        return page;
    }

    private interface View {
        JSONObject show(JSONObject row) throws Refusal;
    }
}
