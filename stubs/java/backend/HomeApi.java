package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.stream.Collectors;

/**
 * The home area's endpoints: the home page's banners ("banners": name, picture, url) and
 * icons ("homeIcons": iconOrder, iconUrl, identifyCode, title, type NATIVE|URL, url), both from
 * the seed, and the repair and complaint records a signed-in user submits ("repairs",
 * "complaints").
 */
final class HomeApi {

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("/api/banner/getHomePageBanners", call -> {
            JSONObject page = new JSONObject(true);
            page.put("dataList", store.table("banners"));
            return page;
        });
        backend.on("/api/homeIcon/getHomeIcons", call -> store.table("homeIcons").stream()
                .sorted(Comparator.comparingInt(icon -> icon.getIntValue("iconOrder")))
                .collect(Collectors.toList()));
        backend.on("/api/repair/submit", call -> keep(call, "repairs", "请描述需要报修的问题", "contact", "contactPhone"));
        backend.on("/api/complaint/submit", call -> keep(call, "complaints", "请填写投诉内容"));
    }

    /** Keeps the signed-in user's text (refused when blank) with the named fields, in the table. */
    private static Boolean keep(Call call, String table, String blank, String... fields) throws Refusal {
        JSONObject user = call.user();
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal(blank);
        }
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getLongValue("id"));
        row.put("projectId", user.get("projectId"));
        row.put("companyId", user.get("companyId"));
        row.put("content", content.trim());
        for (String field : fields) {
            row.put(field, call.param(field));
        }
        call.backend.store.insert(table, row);
        return true;
    }
}
