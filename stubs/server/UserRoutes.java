/* Stand-in server (see StandInServer): the routes of the service hub, profile, permissions, reports and feedback. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.GSON;
import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.paged;
import static server.StandInServer.parse;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class UserRoutes {

    /** Page size of the speaking-permission lists (ApplicationRecordActivity's page_content). */
    private static final int APPLY_PAGE = 8;

    private UserRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 个人资料: fields sent (not null) replace the stored ones; an empty real name keeps the old one
        routes.put("UserEdit", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            String village = f.getOrDefault("village_code", "");
            if (!village.isEmpty() && !village.equals(str(u, "village_code"))) {
                List<JsonObject> path = store.regionPath(village);
                if (path == null || path.size() != 5 || !str(path.get(3), "code").equals(f.get("street_code"))) {
                    return fail("地址不正确，请重新选择");
                }
                store.setAddress(u, village);
            }
            for (String key : Arrays.asList("nickname", "sex", "age", "occupation", "address", "truename")) {
                if (f.containsKey(key) && !("truename".equals(key) && f.get(key).trim().isEmpty())) {
                    u.addProperty(key, f.get(key).trim());
                }
            }
            return ok("保存成功", u);
        });
        routes.put("SetUserImages", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (f.getOrDefault("file", "").isEmpty()) return fail("请选择图片");
            u.addProperty("avatar", "avatar/" + str(u, "uid") + "/" + f.get("file"));
            return ok("上传成功", str(u, "avatar"));
        });

        // 宣讲权限: the applicant's area tree, applications, their approval
        routes.put("GetApplicationAddress", f -> {
            JsonObject u = store.user(f.get("uid"));
            JsonObject o = new JsonObject();
            JsonArray data = new JsonArray();
            List<JsonObject> path = u == null ? null : store.regionPath(str(u, "area_code"));
            if (path != null && path.size() == 3) {
                JsonObject area = node(path.get(2), store);
                JsonObject city = leaf(path.get(1));
                city.add("list", single(area));
                JsonObject province = leaf(path.get(0));
                province.add("list", single(city));
                data.add(province);
            }
            o.addProperty("status", true);
            o.add("data", data);
            return o;
        });
        routes.put("AddApply", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (f.getOrDefault("area_code", "").isEmpty()) return fail("请选择申请的权限范围");
            long start = (long) parse(f.get("start_time"));
            int minutes = (int) parse(f.get("duration"));
            if (start <= 0 || minutes <= 0) return fail("请选择开始时间和权限时长");
            JsonObject a = new JsonObject();
            a.addProperty("uid", str(u, "uid"));
            for (String key : Arrays.asList("content", "atprovince", "atcity", "atarea", "astreet", "avillage",
                    "province_code", "city_code", "area_code", "street_code", "village_code", "types")) {
                a.addProperty(key, f.getOrDefault(key, ""));
            }
            a.addProperty("start_time", String.valueOf(start));
            a.addProperty("duration", String.valueOf(minutes));
            a.addProperty("end_time", String.valueOf(start + minutes * 60L));
            a.addProperty("state", "1");
            a.addProperty("opinion", "");
            a.addProperty("time", now());
            store.add("applies", a);
            return ok("提交成功", "");
        });
        routes.put("GetApplicationRecordList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.rows("applies")) if (str(a, "uid").equals(str(u, "uid"))) rows.add(a);
            return ok("", applyPage(rows, f.get("page"), store));
        });
        routes.put("GetAuthorityApprovalList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (!"1".equals(str(u, "is_examine"))) return fail("没有审批权限");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.rows("applies")) if (approves(u, a)) rows.add(a);
            return ok("", applyPage(rows, f.get("page"), store));
        });
        routes.put("GetApplyByID", f -> {
            JsonObject u = store.user(f.get("uid"));
            JsonObject a = store.find("applies", "id", f.get("id"));
            if (u == null || a == null) return fail("申请不存在");
            if (!str(a, "uid").equals(str(u, "uid")) && !approves(u, a)) return fail("没有查看权限");
            return ok("", applyRow(a, store));
        });
        routes.put("SetApplyState", f -> {
            JsonObject u = store.user(f.get("uid"));
            JsonObject a = store.find("applies", "id", f.get("id"));
            if (u == null || a == null) return fail("申请不存在");
            if (!approves(u, a)) return fail("没有审批权限");
            if (!"1".equals(str(a, "state"))) return fail("该申请已处理");
            String state = f.getOrDefault("state", "");
            if (!"2".equals(state) && !"3".equals(state)) return fail("审批状态不正确");
            a.addProperty("state", state);
            a.addProperty("opinion", f.getOrDefault("opinion", ""));
            a.addProperty("approver", str(u, "uid"));
            if ("2".equals(state)) {
                // 同意: the applicant may speak from the start time for the duration asked (GetAuthorityTime)
                JsonObject applicant = store.user(str(a, "uid"));
                applicant.addProperty("authority_start", str(a, "start_time"));
                applicant.addProperty("authority_end", str(a, "end_time"));
                applicant.addProperty("authority_types", str(a, "types"));
            }
            return ok("操作成功", "");
        });

        // 权限配置: a manager grants rights (each power sets one user flag) to a user of the same area
        routes.put("GetPowerConfigure", f -> store.user(f.get("uid")) == null ? fail("用户不存在")
                : ok("", store.rows("power_configure")));
        routes.put("GetUserRange", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            String title = f.getOrDefault("title", "").trim();
            JsonArray list = new JsonArray();
            for (JsonObject p : store.rows("users")) {
                if (p == u || str(p, "area_code").isEmpty() || !str(p, "area_code").equals(str(u, "area_code"))) continue;
                if (!userName(p).contains(title) && !str(p, "mobile").contains(title)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", str(p, "uid"));
                o.addProperty("name", userName(p));
                o.addProperty("tel", str(p, "mobile"));
                o.addProperty("logo", str(p, "avatar"));
                o.addProperty("address", str(p, "address"));
                o.addProperty("max_address", str(p, "astreet"));
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("AddPowerConfigure", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if ("0".equals(str(u, "is_investigate"))) return fail("没有权限配置的权限");
            JsonObject to = store.user(f.get("sid"));
            if (to == null || !str(to, "area_code").equals(str(u, "area_code"))) return fail("请选择本区域的用户");
            List<JsonObject> powers = new ArrayList<>();
            for (String id : f.getOrDefault("jurisdiction", "").split(",")) {
                JsonObject p = store.find("power_configure", "id", id);
                if (p == null) return fail("请选择权限");
                powers.add(p);
            }
            for (JsonObject p : powers) to.add(str(p, "field"), p.get("value"));
            JsonObject g = GSON.toJsonTree(f).getAsJsonObject();
            g.addProperty("time", now());
            store.add("power_grants", g);
            return ok("设置成功", "");
        });

        // 举报、留言、反馈
        routes.put("GetUnitList", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject unit : store.rows("units")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(unit, "id"));
                o.addProperty("name", str(unit, "unit"));
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("AddReport", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (store.find("units", "id", f.get("unit_id")) == null) return fail("请选择受理单位");
            if (f.getOrDefault("title", "").trim().isEmpty() || f.getOrDefault("content", "").trim().isEmpty()) {
                return fail("请输入标题和内容");
            }
            List<String> fields = Arrays.asList("uid", "unit_id", "title", "content", "name", "tel");
            JsonObject r = new JsonObject();
            for (String key : fields) r.addProperty(key, f.getOrDefault(key, ""));
            // the other parts are the pictures (named after the reporter plus their index)
            JsonArray images = new JsonArray();
            for (Map.Entry<String, String> part : f.entrySet()) if (!fields.contains(part.getKey())) images.add(part.getValue());
            r.add("images", images);
            r.addProperty("state", "0");
            r.addProperty("time", now());
            store.add("reports", r);
            return ok("举报成功，待审核", "");
        });
        routes.put("AddMessage", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (f.getOrDefault("content", "").trim().isEmpty()) return fail("请输入留言内容");
            JsonObject m = GSON.toJsonTree(f).getAsJsonObject();
            m.addProperty("time", now());
            store.add("leave_messages", m);
            return ok("提交成功", "success");
        });
        // 上级负责人 (FeedBackProblemActivity, SelectedPeopleActivity)
        routes.put("GetReplyList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject p : store.rows("users")) {
                if (p == u || !"1".equals(str(p, "is_investigate")) || !str(p, "area_code").equals(str(u, "area_code"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", str(p, "uid"));
                o.addProperty("name", userName(p));
                o.addProperty("logo", str(p, "avatar"));
                o.addProperty("address", str(p, "address"));
                list.add(o);
            }
            return ok("", list);
        });
    }

    /** An approver (is_examine "1") approves the applications of their own area, not their own. */
    private static boolean approves(JsonObject u, JsonObject apply) {
        return "1".equals(str(u, "is_examine")) && !str(u, "uid").equals(str(apply, "uid"))
                && str(u, "area_code").equals(str(apply, "area_code"));
    }

    /** Newest first, the APPLY_PAGE rows older than the cursor (the last id seen; "0" starts over). */
    private static JsonObject applyPage(List<JsonObject> rows, String cursor, Store store) {
        int before = num(cursor, 0);
        rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
        JsonArray items = new JsonArray();
        for (JsonObject a : rows) {
            if (items.size() < APPLY_PAGE && (before <= 0 || num(str(a, "id"), 0) < before)) {
                JsonObject o = applyRow(a, store);
                o.addProperty("startTime", str(a, "start_time"));
                items.add(o);
            }
        }
        JsonObject o = paged(new ArrayList<>(), "1");
        o.add("items", items);
        o.addProperty("total", rows.size());
        return o;
    }

    /** An application with its applicant's name, logo, phone and address (bean.ApplyBean). */
    private static JsonObject applyRow(JsonObject a, Store store) {
        JsonObject o = a.deepCopy();
        JsonObject applicant = store.user(str(a, "uid"));
        o.addProperty("name", userName(applicant));
        o.addProperty("logo", applicant == null ? "" : str(applicant, "avatar"));
        o.addProperty("tel", applicant == null ? "" : str(applicant, "mobile"));
        o.addProperty("address", applicant == null ? "" : str(applicant, "address"));
        return o;
    }

    private static JsonObject leaf(JsonObject region) {
        JsonObject o = new JsonObject();
        o.addProperty("code", str(region, "code"));
        o.addProperty("name", str(region, "name"));
        return o;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** A region and everything below it, as {code, name, list: [...]} (bean.AddressBean). */
    private static JsonObject node(JsonObject region, Store store) {
        JsonObject o = leaf(region);
        JsonArray list = new JsonArray();
        for (JsonObject child : store.regionChildren(str(region, "code"))) list.add(node(child, store));
        o.add("list", list);
        return o;
    }
}
