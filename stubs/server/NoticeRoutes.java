/*
 * Stand-in server (see StandInServer): the routes of the news and notices; the news detail
 * (GetNewsByID) is MallRoutes', beside the favourites it reports.
 * A notice ("notices") keeps who has read it ("read", marked when a user opens it); replies and comments go to
 * "replies" (tid = what they answer, here a notice). A broadcast asked for under a temporary permission is a
 * notice with isTemp "1" and temp_status "0" waiting, "1" refused, "2" agreed (then sent to the villages in
 * "code"), "3" asked of the level above; each reviewer's opinion goes to its "opinionList".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.addressed;
import static server.StandInServer.fail;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.outsideFilter;
import static server.StandInServer.paged;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class NoticeRoutes {

    private NoticeRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 通知详情: opening it marks it read
        routes.put("GetPushByID", f -> {
            JsonObject n = store.find("notices", "id", f.get("id"));
            if (n == null) return fail("消息不存在");
            String uid = f.getOrDefault("uid", "");
            if (store.user(uid) != null && !ids(n, "read").contains(uid)) {
                array(n, "read").add(uid);
                n.addProperty("browse", String.valueOf(num(str(n, "browse"), 0) + 1));
            }
            JsonObject o = n.deepCopy();
            o.remove("people");
            o.remove("read");
            if (!o.has("link")) o.addProperty("link", page(str(n, "title"), str(n, "riqi"), str(n, "content")));
            for (String k : new String[]{"address", "url", "audio", "start", "code", "area_code", "street_code", "allTargetAddress"}) {
                if (!o.has(k)) o.addProperty(k, "");
            }
            for (String k : new String[]{"audio_leng", "duration", "gx_status", "isTemp"}) {
                if (!o.has(k)) o.addProperty(k, "0");
            }
            for (String k : new String[]{"opinionList", "mp_array", "video_array"}) {
                if (!o.has(k)) o.add(k, new JsonArray());
            }
            // the sender may see who has not read it
            o.addProperty("is_show", uid.equals(str(n, "uid")) ? "1" : "0");
            JsonArray feedback = new JsonArray();
            for (JsonObject r : store.rows("replies")) {
                if (!str(r, "tid").equals(str(n, "id"))) continue;
                JsonObject ru = store.user(str(r, "uid"));
                JsonObject fb = new JsonObject();
                fb.addProperty("name", userName(ru));
                fb.addProperty("logo", ru == null ? "" : str(ru, "avatar"));
                fb.addProperty("riqi", str(r, "riqi"));
                fb.addProperty("content", str(r, "content"));
                fb.addProperty("audio", str(r, "audio"));
                fb.addProperty("audio_leng", "0");
                fb.add("images", r.has("images") ? r.get("images") : new JsonArray());
                feedback.add(fb);
            }
            o.add("feedback_list", feedback);
            return ok("", o);
        });
        // 回复 (to pid about tid: a notice, a reported problem...) and 评论 (MessageCanPLDetailActivity: pid is the notice)
        routes.put("AddReply", f -> reply(store, f, f.getOrDefault("tid", "")));
        routes.put("AddFeedback", f -> store.find("notices", "id", f.get("pid")) == null ? fail("消息不存在")
                : reply(store, f, f.get("pid")));
        // 未读的人: those the notice is sent to who have not opened it
        routes.put("GetHallmarkList", f -> {
            JsonObject n = store.find("notices", "id", f.get("hid"));
            if (n == null) return fail("消息不存在");
            JsonArray list = new JsonArray();
            for (JsonObject u : store.rows("users")) {
                if (!addressed(n, u) || ids(n, "read").contains(str(u, "uid"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", userName(u));
                o.addProperty("logo", str(u, "avatar"));
                o.addProperty("address", str(u, "address"));
                list.add(o);
            }
            return ok("", list);
        });
        // 实时讲话: gx_status 2 has no content yet
        routes.put("GetRecording", f -> {
            JsonObject n = store.find("notices", "stream", f.getOrDefault("stream", ""));
            if (n == null || str(n, "stream").isEmpty()) return fail("直播不存在");
            JsonObject o = new JsonObject();
            o.addProperty("gx_status", num(str(n, "gx_status"), 0));
            o.addProperty("url", str(n, "url"));
            return ok("", o);
        });

        // 宣讲审核: types "1" waiting for this reviewer, "2" the ones this reviewer has decided; with
        // all "1", only those of the unit, town or village asked for (as TidingsList filters)
        routes.put("GetPendingTrialList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (!"1".equals(str(u, "is_examine"))) return fail("没有审核权限");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.rows("notices")) {
                if (!"1".equals(str(n, "isTemp")) || outsideFilter(n, f)) continue;
                boolean decided = opinionBy(n, str(u, "uid"));
                boolean waiting = "0".equals(str(n, "temp_status")) || "3".equals(str(n, "temp_status"));
                if ("2".equals(f.get("types")) ? decided : waiting && !decided && !str(n, "uid").equals(str(u, "uid"))) rows.add(n);
            }
            rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
            return ok("", paged(rows, f.get("page")));
        });
        routes.put("SetPreachingState", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (!"1".equals(str(u, "is_examine"))) return fail("没有审核权限");
            JsonObject n = store.find("notices", "id", f.get("id"));
            if (n == null || !"1".equals(str(n, "isTemp"))) return fail("宣讲不存在");
            if ("1".equals(str(n, "temp_status")) || "2".equals(str(n, "temp_status"))) return fail("该宣讲已审核");
            String state = f.getOrDefault("state", "");
            if (!Arrays.asList("1", "2", "3").contains(state)) return fail("审核状态不正确");
            List<String> villages = list(f.get("code"));
            if ("2".equals(state) && villages.isEmpty() && list(str(n, "code")).isEmpty()) return fail("请选择宣讲区域");
            JsonObject unit = store.find("units", "id", str(u, "unit_id"));
            JsonObject opinion = new JsonObject();
            opinion.addProperty("uid", str(u, "uid"));
            opinion.addProperty("name", userName(u));
            opinion.addProperty("occupation", unit == null ? "" : str(unit, "unit"));
            opinion.addProperty("context", f.getOrDefault("opinion", ""));
            array(n, "opinionList").add(opinion);
            n.addProperty("temp_status", state);
            if ("2".equals(state)) {
                if (!villages.isEmpty()) {
                    for (String k : new String[]{"code", "area_code", "street_code", "allTargetAddress"}) {
                        n.addProperty(k, f.getOrDefault(k, ""));
                    }
                }
                if (!f.getOrDefault("start", "").isEmpty()) n.addProperty("start", f.get("start"));
                JsonArray people = new JsonArray();
                for (JsonObject p : store.rows("users")) {
                    if (list(str(n, "code")).contains(str(p, "village_code"))) people.add(str(p, "uid"));
                }
                n.add("people", people);
            }
            return ok("审核成功", "");
        });

        // 宣讲范围 (the area pick of an approval): the reviewer's district > towns > villages, and its scenic areas
        routes.put("GetJurisdiction", f -> {
            JsonObject u = store.user(f.get("uid"));
            List<JsonObject> path = u == null ? null : store.regionPath(str(u, "area_code"));
            if (path == null) return fail("暂无管辖区域");
            JsonObject tree = new JsonObject();
            JsonArray area = new JsonArray();
            area.add(region(store, path.get(path.size() - 1), 3, path.get(path.size() - 2)));
            tree.add("area", area);
            JsonArray scenic = new JsonArray();
            for (JsonObject s : store.rows("scenics")) {
                if (!str(s, "area_code").equals(str(u, "area_code"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("scenic_id", str(s, "id"));
                o.addProperty("scenic_name", str(s, "name"));
                scenic.add(o);
            }
            tree.add("scenic", scenic);
            return ok("", tree);
        });

        // 我的宣讲记录 (state: 1 审批中, 2 申请上级, 3 待播报, 4 已播报, 5 拒绝)
        routes.put("GetPropagandaRecordList", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.rows("notices")) {
                if (!"1".equals(str(n, "isTemp")) || !str(n, "uid").equals(f.get("uid"))) continue;
                String s = str(n, "temp_status");
                rows.add(record(n, "1".equals(s) ? "5" : "3".equals(s) ? "2" : !"2".equals(s) ? "1"
                        : startTime(n) * 1000 > System.currentTimeMillis() ? "3" : "4"));
            }
            return ok("", paged(newestFirst(rows), f.get("page")));
        });
        // 发布记录: what this user sent, by push mode (types "1" area, "2" people), filtered like the notices
        routes.put("GetMyNotice", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.rows("notices")) {
                if (!str(n, "uid").equals(f.get("uid")) || "1".equals(str(n, "isTemp")) != "1".equals(f.get("isTemp"))) continue;
                if (!("2".equals(f.get("types")) == "2".equals(str(n, "push_mode")))) continue;
                if (outsideFilter(n, f)) continue;
                rows.add(record(n, "4"));
            }
            return ok("", paged(newestFirst(rows), f.get("page")));
        });
        // 重发: the sender plays it again, number times
        routes.put("setPlay", f -> {
            JsonObject n = store.find("notices", "id", f.get("pid"));
            if (n == null) return fail("消息不存在");
            if (!str(n, "uid").equals(f.get("uid"))) return fail("只能重发自己发布的消息");
            int count = num(f.get("number"), 0);
            if (count < 1) return fail("请输入重发次数");
            n.addProperty("replays", num(str(n, "replays"), 0) + count);
            return ok("重发成功", "");
        });
    }

    /** The page a detail's WebView shows; it travels as a data: URL, so showing it needs no other request. */
    static String page(String title, String date, String text) {
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(("<h3>" + title + "</h3><p>" + date
                + "</p><p>" + text + "</p>").getBytes(StandardCharsets.UTF_8));
    }

    /** A region and those below it as bean.MessageFirstAddressBean: level 3 district, 2 town, 1 village. */
    static JsonObject region(Store store, JsonObject r, int level, JsonObject parent) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(r, "name"));
        o.addProperty("code", str(r, "code"));
        o.addProperty("level", String.valueOf(level));
        o.addProperty("pcode", str(parent, "code"));
        o.addProperty("pname", str(parent, "name"));
        JsonArray below = new JsonArray();
        if (level > 1) for (JsonObject c : store.regionChildren(str(r, "code"))) below.add(region(store, c, level - 1, r));
        o.add("list", below);
        o.addProperty("total", String.valueOf(below.size()));
        return o;
    }

    private static JsonObject reply(Store store, Map<String, String> f, String tid) {
        if (store.user(f.get("uid")) == null) return fail("用户不存在");
        JsonArray images = new JsonArray();
        for (int i = 0; f.containsKey("file" + i); i++) images.add(f.get("file" + i));
        if (f.getOrDefault("content", "").trim().isEmpty() && images.size() == 0 && f.getOrDefault("audio", "").isEmpty()) {
            return fail("请输入回复内容");
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"uid", "pid", "types", "content", "audio"}) r.addProperty(k, f.getOrDefault(k, ""));
        r.addProperty("tid", tid);
        r.add("images", images);
        r.addProperty("riqi", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.add("replies", r);
        return ok("回复成功", "");
    }

    /** A row of the records lists (bean.UserBroadcastItemBean); start in seconds. */
    private static JsonObject record(JsonObject n, String state) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "logo", "riqi"}) o.addProperty(k, str(n, k));
        o.addProperty("state", state);
        o.addProperty("start", startTime(n));
        o.addProperty("notice_types", n.has("notice_types") ? str(n, "notice_types") : "0");
        return o;
    }

    /** The start ("yyyy-MM-dd HH:mm") or send time ("time", else "riqi") of a notice, in seconds. */
    private static long startTime(JsonObject n) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(n, "start")).getTime() / 1000;
        } catch (Exception notATime) {
            try {
                return n.has("time") ? Long.parseLong(str(n, "time"))
                        : new SimpleDateFormat("yyyy-MM-dd").parse(str(n, "riqi")).getTime() / 1000;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
        return rows;
    }

    private static boolean opinionBy(JsonObject n, String uid) {
        for (JsonElement e : array(n, "opinionList")) {
            if (uid.equals(str(e.getAsJsonObject(), "uid"))) return true;
        }
        return false;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static List<String> ids(JsonObject o, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : array(o, key)) ids.add(e.getAsString());
        return ids;
    }

    private static List<String> list(String s) {
        return MeetingRoutes.ids(s);
    }
}
