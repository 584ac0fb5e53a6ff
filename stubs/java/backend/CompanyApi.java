package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pay.PayClient;

/**
 * Stand-in endpoints of the office park's server for bills and their payment, company details and
 * news (a company's posts), the buildings with the companies on each floor, and picture upload.
 * Tables: "bills" (companyId, name, billNo, status WAIT_PAY|PAYED, payType ONLINE|OFFLINE,
 * totalPrice, unitPrice, unit, amount, sendTime, startTime, endTime, paymentDeadline),
 * "companyNews" (companyId, userId, title, content), "buildings" (seed: projectId, name, floors);
 * the companies' buildingId, floorString and number place them on a floor.
 */
final class CompanyApi {

    private CompanyApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        // ---- bills: a user sees and pays only his company's bills ----
        backend.on("/api/bill/queryBillByPage", call -> {
            String status = call.param("status");
            long companyId = companyOf(call);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject bill : store.where("bills", r -> r.getLongValue("companyId") == companyId)) {
                JSONObject shown = view(bill);
                boolean unpaid = shown.getString("status").endsWith("WAIT_PAY");
                if (status == null || unpaid == "WAIT_PAY_AND_OVERDUE".equals(status)) {
                    rows.add(shown);
                }
            }
            return Store.page(rows, call.intParam("pageIndex", 1), call.intParam("pageSize", 15));
        });
        backend.on("/api/bill/getBillById", call -> view(bill(call)));
        backend.on("/api/bill/confirmPay", call -> {
            JSONObject bill = bill(call);
            if (!"WAIT_PAY".equals(bill.getString("status"))) {
                throw new Refusal("账单已支付");
            }
            if (!"ONLINE".equals(bill.getString("payType"))) {
                throw new Refusal("线下账单请到物业服务中心缴费");
            }
            // The provider, not the app, says whether the money arrived.
            if (!PayClient.isPaid(bill.getIntValue("id"))) {
                throw new Refusal("账单未支付");
            }
            bill.put("status", overdue(bill) ? "OVERDUE_PAYED" : "PAYED");
            return true;
        });

        // ---- companies and their news ----
        backend.on("/api/company/getCompanyById", call ->
                store.get("companies", Long.parseLong(call.required("companyId")), "公司不存在"));
        backend.on("/api/companyNews/queryCompanyNewsByPage", call -> {
            long companyId = Long.parseLong(call.required("companyId"));
            return Store.page(store.where("companyNews", r -> r.getLongValue("companyId") == companyId),
                    call.intParam("pageIndex", 1), call.intParam("pageSize", 10));
        });
        backend.on("/api/companyNews/getDetailById", call ->
                store.get("companyNews", Long.parseLong(call.required("id")), "信息不存在"));
        backend.on("/api/companyNews/addCompanyNews", call -> {
            JSONObject post = new JSONObject(true);
            post.put("companyId", companyOf(call));
            post.put("userId", call.uid());
            post.put("title", call.required("title"));
            post.put("content", call.required("content"));
            store.insert("companyNews", post);
            return true;
        });
        backend.on("/api/companyNews/deleteCompanyNewsById", call -> {
            JSONObject post = store.get("companyNews", Long.parseLong(call.required("id")), "信息不存在");
            if (post.getLongValue("companyId") != companyOf(call)) {
                throw new Refusal(403, "只能删除本公司的信息");
            }
            return store.delete("companyNews", post.getLongValue("id"));
        });
        backend.on("/api/file/uploadPictureToAliYun", call -> {
            call.uid();
            if (call.files.isEmpty()) {
                throw new Refusal("没有图片");
            }
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                urls.add(store.saveFile(backend, file.getKey(), file.getValue()));
            }
            return urls;
        });

        // ---- buildings of my project, each floor with the companies (signs) on it ----
        backend.on("/api/building/queryAllBuilding", call -> {
            long projectId = call.user().getLongValue("projectId");
            List<JSONObject> buildings = new ArrayList<>();
            for (JSONObject row : store.where("buildings", r -> r.getLongValue("projectId") == projectId)) {
                JSONArray floors = new JSONArray();
                for (Object floor : row.getJSONArray("floors")) {
                    JSONArray signs = new JSONArray();
                    for (JSONObject c : store.where("companies", r -> r.getLongValue("buildingId") == row.getLongValue("id")
                            && floor.equals(r.getString("floorString")))) {
                        signs.add(new JSONObject(true).fluentPut("id", c.get("id"))
                                .fluentPut("number", c.get("number")).fluentPut("name", c.get("name")));
                    }
                    floors.add(new JSONObject(true).fluentPut("floor", floor).fluentPut("signages", signs));
                }
                buildings.add(new JSONObject(true).fluentPut("projectId", projectId)
                        .fluentPut("name", row.get("name")).fluentPut("floors", floors));
            }
            return buildings;
        });
    }

    private static long companyOf(Call call) throws Refusal {
        long companyId = call.user().getLongValue("companyId");
        if (companyId <= 0) {
            throw new Refusal("请先加入公司");
        }
        return companyId;
    }

    private static JSONObject bill(Call call) throws Refusal {
        JSONObject bill = call.backend.store.get("bills", Long.parseLong(call.required("id")), "账单不存在");
        if (bill.getLongValue("companyId") != companyOf(call)) {
            throw new Refusal(404, "账单不存在");
        }
        return bill;
    }

    private static boolean overdue(JSONObject bill) {
        return bill.getLongValue("paymentDeadline") < System.currentTimeMillis();
    }

    /** The bill as the app sees it: an unpaid bill past its deadline is overdue. */
    private static JSONObject view(JSONObject bill) {
        JSONObject copy = new JSONObject(new java.util.LinkedHashMap<>(bill));
        if ("WAIT_PAY".equals(bill.getString("status")) && overdue(bill)) {
            copy.put("status", "OVERDUE_WAIT_PAY");
        }
        return copy;
    }
}
