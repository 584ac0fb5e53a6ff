package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in endpoints of the office park's server for visitor passes, the gate QR code, the
 * company address book, staff certification, service providers and the dictionaries.
 * Tables: "visitors" (ownerId, name, mobile, idCard, remark, type, typeName, startTime, endTime,
 * sendCount, qrCodeUrl), "gateCodes" (userId, code), "dictionaries" and "serviceProviders" (seed).
 */
final class VisitorApi {

    private VisitorApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/dictionary/getDictionariesByCategoryId", call -> {
            long category = Long.parseLong(call.required("categoryId"));
            List<JSONObject> entries = new ArrayList<>();
            for (JSONObject row : store.where("dictionaries", r -> r.getLongValue("categoryId") == category)) {
                JSONObject entry = new JSONObject(true);
                entry.put("code", row.get("code"));
                entry.put("label", row.getString("label"));
                entries.add(entry);
            }
            return entries;
        });

        // ---- visitor passes: each user sees and changes only the passes he made ----
        backend.on("/api/visitor/queryVisitorByPage", call -> {
            long uid = call.uid();
            List<JSONObject> mine = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JSONObject r : store.where("visitors", r -> r.getLongValue("ownerId") == uid)) {
                JSONObject row = (JSONObject) r.clone();
                row.put("status", row.getLongValue("endTime") > now ? "VALID" : "INVALID");
                mine.add(row);
            }
            return Store.page(mine, call.intParam("pageIndex", 1), call.intParam("pageSize", 10));
        });
        backend.on("/api/visitor/addVisitor", call -> {
            long uid = call.uid();
            String mobile = call.required("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Refusal("手机号码格式不正确");
            }
            long start = time(call.required("startTime"));
            long end = time(call.required("endTime"));
            if (start >= end) {
                throw new Refusal("结束时间要大于开始时间");
            }
            long type = call.longParam("type", 60001);
            JSONObject dict = store.where("dictionaries", r -> r.getLongValue("categoryId") == 6
                    && r.getLongValue("code") == type).stream().findFirst().orElse(null);
            if (dict == null) {
                throw new Refusal("来访类型不存在");
            }
            JSONObject row = new JSONObject(true);
            row.put("ownerId", uid);
            row.put("name", call.required("name"));
            row.put("mobile", mobile);
            row.put("idCard", call.params.getOrDefault("idCard", ""));
            row.put("remark", call.params.getOrDefault("remark", ""));
            row.put("type", type);
            row.put("typeName", dict.getString("label"));
            row.put("startTime", start);
            row.put("endTime", end);
            row.put("sendCount", 0);
            row.put("qrCodeUrl", "elnevik-visitor:" + UUID.randomUUID());
            store.insert("visitors", row);
            return true;
        });
        backend.on("/api/visitor/sendPassport", call -> {
            JSONObject row = ownPass(call);
            if (row.getLongValue("endTime") <= System.currentTimeMillis()) {
                throw new Refusal("通行证已失效");
            }
            row.put("sendCount", row.getIntValue("sendCount") + 1);
            return true;
        });
        backend.on("/api/visitor/deleteVisitorById", call -> store.delete("visitors", ownPass(call).getLongValue("id")));

        // ---- the gate: a fresh code per request, only the latest one of a user opens the door ----
        backend.on("/api/gate/getGateQrCode", call -> {
            long uid = call.uid();
            store.table("gateCodes").removeIf(r -> r.getLongValue("userId") == uid);
            JSONObject row = new JSONObject(true);
            row.put("userId", uid);
            row.put("code", "elnevik-gate:" + uid + ":" + UUID.randomUUID());
            return store.insert("gateCodes", row).getString("code");
        });

        // ---- the company's address book and its staff certification ----
        backend.on("/api/user/getContactsList", call -> {
            long company = ownCompany(call, call.longParam("companyId", -1));
            List<JSONObject> rows = store.where("users", r -> r.getLongValue("companyId") == company
                    && "AUTHENTICATED".equals(r.getString("status")));
            List<JSONObject> contacts = new ArrayList<>();
            for (JSONObject r : rows) {
                JSONObject c = publicUser(r);
                c.put("type", r.getString("type") == null ? "COMMON" : r.getString("type"));
                String pinyin = r.getString("pinyinName");
                c.put("pinyinName", pinyin != null && !pinyin.isEmpty() ? pinyin : r.getString("fullName"));
                contacts.add(c);
            }
            // admins first, then by the pinyin name, so that equal initials stand together
            contacts.sort(Comparator.comparing((JSONObject c) -> !"ADMIN".equals(c.getString("type")))
                    .thenComparing(c -> c.getString("pinyinName").toUpperCase(Locale.ROOT)));
            return contacts;
        });
        backend.on("/api/user/queryUserByPage", call -> {
            long company = ownCompany(call, call.longParam("companyId", -1));
            String status = call.required("status");
            List<JSONObject> rows = store.where("users", r -> r.getLongValue("companyId") == company
                    && status.equals(r.getString("status") == null ? "NONE" : r.getString("status")));
            return Store.page(rows.stream().map(VisitorApi::publicUser).collect(Collectors.toList()),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 10));
        });
        backend.on("/api/user/setUserStatusAuthenticate", call -> setStatus(call, "AUTHENTICATED"));
        backend.on("/api/user/cancelUserAuthenticate", call -> setStatus(call, "NONE"));

        // ---- service providers of the park, all or of one type ----
        backend.on("/api/serviceProvider/getServiceProviders", call -> {
            String type = call.params.getOrDefault("type", "0");
            JSONObject reply = new JSONObject(true);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : store.where("serviceProviders", r -> "0".equals(type) || type.equals(r.getString("typeCode")))) {
                JSONObject row = (JSONObject) r.clone();
                if (r.getString("logo") != null) {
                    row.put("logo", backend.url() + r.getString("logo"));
                }
                rows.add(row);
            }
            reply.put("dataList", rows);
            return reply;
        });
    }

    private static JSONObject ownPass(Call call) throws Refusal {
        JSONObject row = call.backend.store.get("visitors", Long.parseLong(call.required("id")), "通行证不存在");
        if (row.getLongValue("ownerId") != call.uid()) {
            throw new Refusal(403, "无权操作该通行证");
        }
        return row;
    }

    /** The company asked for, refused unless it is the signed-in user's own. */
    private static long ownCompany(Call call, long companyId) throws Refusal {
        if (call.user().getLongValue("companyId") != companyId) {
            throw new Refusal(403, "只能查看本公司的员工");
        }
        return companyId;
    }

    private static Boolean setStatus(Call call, String status) throws Refusal {
        JSONObject user = call.backend.store.get("users", Long.parseLong(call.required("userId")), "用户不存在");
        ownCompany(call, user.getLongValue("companyId"));
        user.put("status", status);
        return true;
    }

    private static JSONObject publicUser(JSONObject r) {
        JSONObject u = new JSONObject(true);
        for (String key : new String[]{"id", "fullName", "gender", "avatar", "mobile", "status"}) {
            u.put(key, r.get(key));
        }
        u.putIfAbsent("status", "NONE");
        return u;
    }

    private static long time(String text) throws Refusal {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new Refusal("时间格式不正确");
        }
    }
}
