package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The user area's endpoints: SMS codes (kept in "smsCodes" and printed as the gateway would send
 * them), sign-up, login and logout with sessions, password and phone changes, the profile
 * ("users"), the project and company pickers ("projects", "companies"), avatar and background
 * uploads, follows ("follows": userId follows followUserId) and visits to a user's home page
 * ("visits": userId's page, visited by toUserId, gmtModified the latest visit).
 */
final class UserApi {

    private static final String PHONE = "1[3-9]\\d{9}";

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/api/sms/requestSmsCode", call -> {
            String mobile = phone(call);
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            store.table("smsCodes").removeIf(row -> mobile.equals(row.getString("mobile")));
            JSONObject row = new JSONObject();
            row.put("mobile", mobile);
            row.put("code", code);
            store.insert("smsCodes", row);
            System.out.println("SMS to " + mobile + ": 您的验证码是 " + code);
            return true;
        });
        backend.on("/api/user/register", call -> {
            String mobile = phone(call);
            String password = call.required("password");
            checkCode(store, mobile, call.param("smsCode"));
            if (byMobile(store, mobile) != null) {
                throw new Refusal("该手机号已注册");
            }
            JSONObject user = new JSONObject();
            user.put("mobile", mobile);
            user.put("password", password);
            user.put("gender", "MAN");
            user.put("type", "COMMON");
            user.put("status", "UNAUTHENTICATED");
            user.put("clientId", call.param("clientId"));
            store.insert("users", user);
            return session(store, user);
        });
        backend.on("/api/user/login", call -> {
            JSONObject user = byMobile(store, call.required("mobile"));
            if (user == null || !call.required("password").equals(user.getString("password"))) {
                throw new Refusal("手机号或密码错误");
            }
            if (call.param("clientId") != null) {
                user.put("clientId", call.param("clientId"));
            }
            return session(store, user);
        });
        backend.on("/api/user/logout", call -> {
            store.closeSession(call.token);
            return true;
        });
        backend.on("/api/user/resetPassword", call -> {
            String mobile = phone(call);
            String password = call.required("password");
            checkCode(store, mobile, call.param("smsCode"));
            JSONObject user = byMobile(store, mobile);
            if (user == null) {
                throw new Refusal("该手机号未注册");
            }
            user.put("password", password);
            return session(store, user);
        });
        backend.on("/api/user/updatePassword", call -> {
            JSONObject user = call.user();
            String password = call.required("password");
            if (!password.equals(call.param("passwordAgain"))
                    || call.param("oldPassword") == null || !call.param("oldPassword").equals(user.getString("password"))) {
                return false;
            }
            user.put("password", password);
            return true;
        });
        backend.on("/api/user/checkPassword", call -> call.required("password").equals(call.user().getString("password")));
        backend.on("/api/user/updatePhoneNumber", call -> {
            JSONObject user = call.user();
            String mobile = phone(call);
            checkCode(store, mobile, call.param("smsCode"));
            if (byMobile(store, mobile) != null) {
                throw new Refusal("该手机号已注册");
            }
            user.put("mobile", mobile);
            return true;
        });
        backend.on("/api/user/getUser", call -> view(call.user()));
        backend.on("/api/user/getRichUser", call -> {
            long me = call.uid();
            long uid = call.longParam("userId", me);
            JSONObject user = view(store.get("users", uid, "用户不存在"));
            JSONObject numbers = new JSONObject();
            numbers.put("fansNumber", store.where("follows", f -> f.getLongValue("followUserId") == uid).size());
            numbers.put("followNumber", store.where("follows", f -> f.getLongValue("userId") == uid).size());
            numbers.put("favoriteNumber", store.where("favorites", f -> f.getLongValue("userId") == uid).size());
            boolean mine = follows(store, me, uid);
            boolean theirs = follows(store, uid, me);
            numbers.put("followStatus", mine && theirs ? "BOTH_FOLLOW" : mine ? "FOLLOWED"
                    : theirs ? "NO_FOLLOW_OF_MYSELF" : "NO_FOLLOW");
            user.put("fansAndFollowNumber", numbers);
            if (uid != me) {
                recordVisit(store, uid, me);
            }
            return user;
        });
        backend.on("/api/user/updateUserById", call -> {
            JSONObject user = call.user();
            for (String key : new String[]{"fullName", "signature", "gender"}) {
                if (call.params.containsKey(key)) {
                    user.put(key, call.params.get(key));
                }
            }
            if (call.param("projectId") != null) {
                JSONObject project = store.get("projects", call.longParam("projectId", 0), "项目不存在");
                user.put("projectId", project.getLongValue("id"));
                user.put("projectName", project.getString("name"));
            }
            if (call.param("companyId") != null) {
                JSONObject company = store.get("companies", call.longParam("companyId", 0), "公司不存在");
                user.put("companyId", company.getLongValue("id"));
                user.put("companyName", company.getString("name"));
            }
            return true;
        });
        backend.on("/api/user/uploadAvatar", call -> upload(call, "avatar"));
        backend.on("/api/user/uploadBackgroundImage", call -> upload(call, "backgroundImage"));
        backend.on("/api/project/getProjects", call -> Store.page(store.table("projects"), 1, Integer.MAX_VALUE));
        backend.on("/api/company/queryCompanyByPage", call -> {
            long projectId = call.longParam("projectId", 0);
            return Store.page(store.where("companies", c -> projectId == 0 || c.getLongValue("projectId") == projectId),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 20));
        });
        backend.on("/api/follow/addFollow", call -> {
            long me = call.uid();
            long uid = store.get("users", call.longParam("followUserId", -1), "用户不存在").getLongValue("id");
            if (uid == me) {
                throw new Refusal("不能关注自己");
            }
            if (!follows(store, me, uid)) {
                JSONObject row = new JSONObject();
                row.put("userId", me);
                row.put("followUserId", uid);
                store.insert("follows", row);
            }
            return true;
        });
        backend.on("/api/follow/cancelFollow", call -> {
            long me = call.uid();
            long uid = call.longParam("followUserId", -1);
            store.table("follows").removeIf(f -> f.getLongValue("userId") == me && f.getLongValue("followUserId") == uid);
            return true;
        });
        backend.on("/api/visitMe/queryVisitMeByPage", call -> {
            List<JSONObject> visits = visitsOf(store, call.uid());
            long today = startOfToday();
            JSONObject reply = new JSONObject();
            reply.put("visitMeUsers", visits);
            reply.put("countTodayNumber", visits.stream().filter(v -> v.getLongValue("gmtModified") >= today).count());
            reply.put("totalNumber", visits.size());
            return reply;
        });
        backend.on("/api/visitMe/getMyPageVisitMe", call -> {
            List<JSONObject> visits = visitsOf(store, call.uid());
            int size = call.intParam("pageSize", 5);
            int from = Math.min(visits.size(), (call.intParam("pageIndex", 1) - 1) * size);
            return visits.subList(from, Math.min(visits.size(), from + size));
        });
    }

    private static String phone(Call call) throws Refusal {
        String mobile = call.required("mobile");
        if (!mobile.matches(PHONE)) {
            throw new Refusal("手机号格式不正确");
        }
        return mobile;
    }

    /** Refuses unless the code is the last one sent to the number; a code serves once. */
    private static void checkCode(Store store, String mobile, String code) throws Refusal {
        if (code == null || !store.table("smsCodes").removeIf(
                row -> mobile.equals(row.getString("mobile")) && code.equals(row.getString("code")))) {
            throw new Refusal("验证码错误");
        }
    }

    private static JSONObject byMobile(Store store, String mobile) {
        List<JSONObject> found = store.where("users", u -> mobile.equals(u.getString("mobile")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject session(Store store, JSONObject user) {
        JSONObject reply = view(user);
        reply.put("token", store.openSession(user.getLongValue("id")));
        return reply;
    }

    /** The user as others may see it: the row without its password and push id. */
    static JSONObject view(JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.remove("password");
        view.remove("clientId");
        return view;
    }

    private static boolean follows(Store store, long userId, long followUserId) {
        return !store.where("follows", f -> f.getLongValue("userId") == userId
                && f.getLongValue("followUserId") == followUserId).isEmpty();
    }

    private static String upload(Call call, String field) throws Refusal {
        JSONObject user = call.user();
        if (call.files.isEmpty()) {
            throw new Refusal("没有收到图片");
        }
        String name = call.files.keySet().iterator().next();
        String url = call.backend.store.saveFile(call.backend, name, call.files.get(name));
        user.put(field, url);
        return url;
    }

    private static void recordVisit(Store store, long owner, long visitor) {
        List<JSONObject> rows = store.where("visits", v -> v.getLongValue("userId") == owner
                && v.getLongValue("toUserId") == visitor);
        JSONObject row = rows.isEmpty() ? new JSONObject() : rows.get(0);
        row.put("gmtModified", System.currentTimeMillis());
        if (rows.isEmpty()) {
            row.put("userId", owner);
            row.put("toUserId", visitor);
            store.insert("visits", row);
        }
    }

    /** The visits to the user's page, latest first, each with the visitor as toUser. */
    private static List<JSONObject> visitsOf(Store store, long owner) {
        List<JSONObject> visits = new ArrayList<>();
        for (JSONObject row : store.where("visits", v -> v.getLongValue("userId") == owner)) {
            JSONObject visit = (JSONObject) row.clone();
            JSONObject visitor = store.find("users", row.getLongValue("toUserId"));
            if (visitor != null) {
                visit.put("toUser", view(visitor));
                visits.add(visit);
            }
        }
        visits.sort((a, b) -> Long.compare(b.getLongValue("gmtModified"), a.getLongValue("gmtModified")));
        return visits;
    }

    private static long startOfToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
