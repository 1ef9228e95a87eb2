/*
 * Stand-in server (see StandInServer): the routes of the location, work track and patrols.
 * Work hours per user (work_times), one work record per user and day (work_records) holding the
 * track lines the app registers (SetWorkRoute) and the mileage it reports; tracked patrols on a
 * project (itemizes, patrols); who may see whose location (the leader of a work group with location
 * on sees its members, unless a member hid their location in the group or switched the leader off:
 * positioning); reported problems with their answers and follows (problems, answers, follows; the
 * people a problem goes to come from UserRoutes' GetReplyList). The track points themselves are
 * kept by the AMap track stand-in, as AMap's track server keeps them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.paged;
import static server.StandInServer.parse;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class PatrolRoutes {

    /** The AMap track service the app records to. */
    static final String SERVICE_ID = "83137";

    private PatrolRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 工作轨迹
        routes.put("GetUserWorkQx", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonObject set = store.find("work_times", "uid", str(u, "uid"));
            JsonObject rec = today(store, str(u, "uid"));
            JsonObject o = new JsonObject();
            o.addProperty("rid", set == null ? "0" : str(set, "id"));
            o.addProperty("mark", LocalDate.now().toString());
            o.addProperty("status", set == null ? "0" : "1");
            for (String k : new String[]{"morning_start", "morning_end", "afternoon_start", "afternoon_end"}) {
                String t = set == null ? "00:00:00" : str(set, k);
                o.addProperty(k, t);
                o.addProperty(k + "_stamp", LocalDate.now().atTime(LocalTime.parse(t)).atZone(ZoneId.systemDefault()).toEpochSecond());
            }
            o.addProperty("is_auto", set == null ? "0" : str(set, "is_auto"));
            o.addProperty("role", set == null ? "0" : str(set, "role"));
            o.addProperty("pid", rec == null ? "0" : str(rec, "id"));
            o.addProperty("service_id", SERVICE_ID);
            o.addProperty("terminal_id", terminal(u));
            return ok("", o);
        });
        routes.put("SetWorkByID", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonObject rec = today(store, str(u, "uid"));
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("uid", str(u, "uid"));
                rec.addProperty("date", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                rec.addProperty("time", StandInServer.now());
                rec.addProperty("mileage", 0.0);
                rec.add("lines", new JsonArray());
                store.add("work_records", rec);
            }
            return ok("", inquire(terminal(u), str(rec, "id")));
        });
        routes.put("SetWorkRoute", f -> {
            JsonObject rec = record(store, "work_records", f);
            if (rec == null) return fail("工作记录不存在");
            boolean known = false;
            for (JsonElement l : rec.getAsJsonArray("lines")) known |= str(l.getAsJsonObject(), "rid").equals(f.get("rid"));
            if (!known) rec.getAsJsonArray("lines").add(line(f));
            addMileage(rec, f.get("mileage"));
            return ok("保存成功", "");
        });
        routes.put("EndPatrol", f -> {
            JsonObject rec = record(store, "work_records", f);
            if (rec == null) return fail("工作记录不存在");
            addMileage(rec, f.get("mileage"));
            rec.addProperty("end", StandInServer.now());
            return ok("工作轨迹记录已结束", "");
        });
        routes.put("SetPatrolStatus", f -> {
            JsonObject set = store.find("work_times", "uid", f.get("uid"));
            if (set == null) return fail("您不是工作人员");
            set.addProperty("role", f.getOrDefault("status", "0"));
            return ok("", "");
        });
        routes.put("SetUserAutoUpdate", f -> {
            JsonObject set = store.find("work_times", "uid", f.get("uid"));
            if (set == null) return fail("您不是工作人员");
            set.addProperty("is_auto", "1".equals(f.get("is_auto")) ? "1" : "0");
            return ok("设置成功", "");
        });
        routes.put("GetWorkUserList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject set : store.rows("work_times")) {
                JsonObject w = store.user(str(set, "uid"));
                if (w == null || !str(w, "street_code").equals(str(u, "street_code"))) continue;
                JsonObject rec = today(store, str(w, "uid"));
                JsonObject row = person(w);
                row.addProperty("pid", rec == null ? "" : str(rec, "id"));
                row.addProperty("riqi", LocalDate.now().toString());
                row.addProperty("time", rec == null ? "0" : str(rec, "time"));
                row.addProperty("mileage", km(rec));
                rows.add(row);
            }
            return ok("", listWithInfo(u, rows, today(store, str(u, "uid"))));
        });
        routes.put("GetUserWorkByID", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            long date = (long) parse(f.get("date"));
            LocalDate day = date > 0 ? day(date) : LocalDate.now();
            JsonObject o = person(u);
            JsonArray dates = new JsonArray();
            JsonObject rec = null;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : store.rows("work_records")) if (str(r, "uid").equals(str(u, "uid"))) mine.add(r);
            mine.sort((a, b) -> Long.compare((long) parse(str(b, "date")), (long) parse(str(a, "date"))));
            for (JsonObject r : mine) {
                dates.add((long) parse(str(r, "date")));
                if (day((long) parse(str(r, "date"))).equals(day)) rec = r;
            }
            o.add("date", dates);
            o.addProperty("mileage", km(rec));
            o.add("list", rec == null ? new JsonArray() : rec.getAsJsonArray("lines"));
            return ok("", o);
        });

        // 下属位置
        routes.put("GetSubordinate", f -> {
            String uid = f.getOrDefault("uid", "");
            String sid = f.getOrDefault("sid", "0");
            List<String> seen = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject g : store.rows("workgroups")) {
                if (!uid.equals(str(g, "uid")) || "0".equals(str(g, "is_location"))) continue;
                for (JsonElement m : g.getAsJsonArray("members")) {
                    JsonObject w = store.user(m.getAsString());
                    String id = m.getAsString();
                    boolean hidden = g.has("my_location") && g.get("my_location").isJsonObject() && "0".equals(str(g.getAsJsonObject("my_location"), id));
                    if (w == null || hidden || id.equals(uid) || seen.contains(id) || !str(w, "location_time").matches("\\d+")
                            || !"0".equals(sid) && !"".equals(sid) && !sid.equals(id) || "1".equals(allowed(store, id, uid))) continue;
                    seen.add(id);
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", id);
                    o.addProperty("name", userName(w));
                    o.addProperty("logo", str(w, "avatar"));
                    o.addProperty("lat", str(w, "lat"));
                    o.addProperty("lng", str(w, "lng"));
                    o.addProperty("address", str(w, "location"));
                    o.addProperty("time", str(w, "location_time"));
                    list.add(o);
                }
            }
            return ok("", list);
        });
        routes.put("GetPositioningToMe", f -> {
            String uid = f.getOrDefault("uid", "");
            List<String> seen = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject g : store.rows("workgroups")) {
                String leader = str(g, "uid");
                if (store.user(leader) == null || leader.equals(uid) || seen.contains(leader) || "0".equals(str(g, "is_location"))
                        || !g.getAsJsonArray("members").toString().contains("\"" + uid + "\"")) continue;
                seen.add(leader);
                JsonObject o = person(store.user(leader));
                o.addProperty("address", str(store.user(leader), "address"));
                o.addProperty("status", allowed(store, uid, leader));
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("SetSuperiorPositioningStatus", f -> {
            if (store.user(f.get("uid")) == null || store.user(f.get("pid")) == null) return fail("用户不存在");
            JsonObject row = null;
            for (JsonObject p : store.rows("positioning")) {
                if (str(p, "uid").equals(f.get("uid")) && str(p, "pid").equals(f.get("pid"))) row = p;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", f.get("uid"));
                row.addProperty("pid", f.get("pid"));
                store.add("positioning", row);
            }
            row.addProperty("status", "1".equals(f.get("status")) ? "1" : "0");
            return ok("修改成功", "");
        });
        routes.put("GetImagesTypes", f -> {
            JsonObject help = store.find("location_help", "types", f.get("types"));
            if (help == null) help = store.find("location_help", "types", "9");
            return ok("", help.get("images"));
        });

        // 巡查
        routes.put("GetItemizeList", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject i : store.rows("itemizes")) {
                if (str(i, "title").contains(f.getOrDefault("title", ""))) list.add(i);
            }
            return ok("", list);
        });
        routes.put("GetScorePeople", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            double lng = parse(f.get("lng")), lat = parse(f.get("lat"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : store.rows("users")) {
                if (w == u || !str(w, "street_code").equals(str(u, "street_code"))
                        || !userName(w).contains(f.getOrDefault("title", ""))) continue;
                JsonObject o = person(w);
                o.addProperty("address", str(w, "address"));
                o.addProperty("distance", Double.isNaN(lng) || Double.isNaN(lat) || Double.isNaN(parse(str(w, "lat"))) ? Double.MAX_VALUE
                        : Math.hypot(parse(str(w, "lng")) - lng, parse(str(w, "lat")) - lat));
                rows.add(o);
            }
            rows.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            for (JsonObject o : rows) o.remove("distance");
            return ok("", rows);
        });
        routes.put("SetPatrolByID", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (store.find("itemizes", "id", f.get("project_id")) == null) return fail("请选择巡查项目");
            JsonObject p = new JsonObject();
            p.addProperty("uid", str(u, "uid"));
            p.addProperty("project_id", f.get("project_id"));
            p.addProperty("time", StandInServer.now());
            p.addProperty("mileage", 0.0);
            p.add("lines", new JsonArray());
            store.add("patrols", p);
            return ok("", inquire(terminal(u), str(p, "id")));
        });
        routes.put("SetRoute", f -> {
            JsonObject p = record(store, "patrols", f);
            if (p == null) return fail("巡查不存在");
            p.getAsJsonArray("lines").add(line(f));
            return ok("保存成功", "");
        });
        routes.put("SetMileage", f -> {
            JsonObject p = record(store, "patrols", f);
            if (p == null) return fail("巡查不存在");
            p.addProperty("mileage", Math.max(0, parse(f.get("mileage"))));
            p.addProperty("end", StandInServer.now());
            return ok("巡查结束", "");
        });
        routes.put("GetScoreList", f -> store.find("patrols", "id", f.get("pid")) == null ? fail("巡查不存在") : ok("", new JsonArray()));
        routes.put("GetInspectorList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.rows("patrols")) {
                if (!str(p, "uid").equals(str(u, "uid"))) continue;
                JsonObject row = person(u);
                row.addProperty("pid", str(p, "id"));
                row.addProperty("riqi", day((long) parse(str(p, "time"))).toString());
                row.addProperty("time", str(p, "time"));
                row.addProperty("mileage", km(p));
                rows.add(0, row);
            }
            return ok("", listWithInfo(u, rows, null));
        });

        // 问题处理
        routes.put("GetProblemList", f -> {
            String uid = f.getOrDefault("uid", "");
            String types = f.getOrDefault("types", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.rows("problems")) {
                boolean mine = uid.equals(str(p, "uid")) || p.has("people") && p.getAsJsonArray("people").toString().contains("\"" + uid + "\"");
                boolean done = !answers(store, str(p, "id")).isEmpty();
                if (mine && ("0".equals(types) || "1".equals(types) && !done || "2".equals(types) && done)) rows.add(item(store, p, uid, p));
            }
            rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
            return ok("", paged(rows, String.valueOf((int) parse(f.get("page")))));
        });
        routes.put("GetMyProblem", f -> {
            String uid = f.getOrDefault("uid", "");
            int before = num(f.getOrDefault("page", "0"), 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.rows("problems")) {
                if (uid.equals(str(p, "uid")) && (before == 0 || num(str(p, "id"), 0) < before)) rows.add(item(store, p, uid, p));
            }
            rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
            return ok("", paged(rows, "1"));
        });
        routes.put("GetAnswerList", f -> {
            JsonObject p = store.find("problems", "id", f.get("tid"));
            if (p == null) return fail("问题不存在");
            JsonArray list = new JsonArray();
            list.add(item(store, p, f.getOrDefault("uid", ""), p));
            for (JsonObject a : answers(store, str(p, "id"))) list.add(item(store, a, f.getOrDefault("uid", ""), p));
            return ok("", list);
        });
        routes.put("AddFollow", f -> {
            String uid = f.getOrDefault("uid", ""), pid = f.getOrDefault("pid", "");
            if (store.user(uid) == null || store.user(pid) == null) return fail("用户不存在");
            JsonArray follows = store.table("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject o = follows.get(i).getAsJsonObject();
                if (str(o, "uid").equals(uid) && str(o, "pid").equals(pid)) follows.remove(i);
            }
            if ("1".equals(f.get("types"))) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                o.addProperty("pid", pid);
                store.add("follows", o);
            }
            return ok("1".equals(f.get("types")) ? "关注成功" : "已取消关注", "");
        });
    }

    /** The user's AMap track terminal: one per user, made on first use. */
    private static long terminal(JsonObject u) {
        if (!u.has("terminal_id")) u.addProperty("terminal_id", 100000 + num(str(u, "uid"), 0));
        return u.get("terminal_id").getAsLong();
    }

    private static JsonObject inquire(long terminal, String pid) {
        JsonObject d = new JsonObject();
        d.addProperty("terminal_id", terminal);
        d.addProperty("pid", pid);
        return d;
    }

    /** Today's work record of this user, or null. */
    private static JsonObject today(Store store, String uid) {
        for (JsonObject r : store.rows("work_records")) {
            if (str(r, "uid").equals(uid) && day((long) parse(str(r, "date"))).equals(LocalDate.now())) return r;
        }
        return null;
    }

    private static LocalDate day(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The row of this table with id pid, when it belongs to uid. */
    private static JsonObject record(Store store, String table, Map<String, String> f) {
        JsonObject r = store.find(table, "id", f.get("pid"));
        return r != null && str(r, "uid").equals(f.get("uid")) ? r : null;
    }

    /** A track line as PeopleRecordLineBean.LineBean reads it. */
    private static JsonObject line(Map<String, String> f) {
        JsonObject l = new JsonObject();
        l.addProperty("rid", (long) parse(f.get("rid")));
        l.addProperty("mark", num(f.getOrDefault("mark", "1"), 1));
        l.addProperty("start", Long.parseLong(StandInServer.now()));
        l.addProperty("terminal_id", (long) parse(f.get("terminal_id")));
        l.addProperty("service_id", f.getOrDefault("service_id", SERVICE_ID));
        return l;
    }

    private static void addMileage(JsonObject rec, String km) {
        double add = parse(km);
        if (add > 0) rec.addProperty("mileage", rec.get("mileage").getAsDouble() + add);
    }

    private static String km(JsonObject rec) {
        return String.format(Locale.ROOT, "%.2f", rec == null ? 0 : rec.get("mileage").getAsDouble());
    }

    /** Name, avatar, village, score and ranking of a user, as the work and patrol beans name them. */
    private static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(u, "uid"));
        o.addProperty("name", userName(u));
        o.addProperty("logo", str(u, "avatar"));
        o.addProperty("avillage", str(u, "avillage"));
        o.addProperty("score", str(u, "score"));
        o.addProperty("ranking", str(u, "ranking"));
        return o;
    }

    /**
     * {"info": the user's own row, "list": rows} as GetInspectorListBean reads it; rows are ranked by
     * mileage, and info's ranking is the user's place among them.
     */
    private static JsonObject listWithInfo(JsonObject u, List<JsonObject> rows, JsonObject rec) {
        rows.sort((a, b) -> Double.compare(parse(str(b, "mileage")), parse(str(a, "mileage"))));
        JsonObject info = person(u);
        info.addProperty("mileage", rec != null ? km(rec) : String.format(Locale.ROOT, "%.2f",
                rows.stream().mapToDouble(r -> parse(str(r, "mileage"))).sum()));
        info.addProperty("people", rows.size());
        info.addProperty("time", rec == null ? StandInServer.now() : str(rec, "time"));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", String.valueOf(i + 1));
            rows.get(i).addProperty("people", String.valueOf(rows.size()));
            rows.get(i).addProperty("alteration", "0");
            if (str(rows.get(i), "uid").equals(str(u, "uid")) && rec != null) info.addProperty("ranking", String.valueOf(i + 1));
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("list", StandInServer.GSON.toJsonTree(rows));
        return o;
    }

    /** "1" when this user switched off the leader's view of their location, else "0". */
    private static String allowed(Store store, String uid, String leader) {
        for (JsonObject p : store.rows("positioning")) {
            if (str(p, "uid").equals(uid) && str(p, "pid").equals(leader)) return str(p, "status");
        }
        return "0";
    }

    private static List<JsonObject> answers(Store store, String tid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.rows("answers")) if (str(a, "tid").equals(tid)) list.add(a);
        return list;
    }

    /** A problem or an answer as GetAnswerListBean.DataBean reads it, for the user asking. */
    private static JsonObject item(Store store, JsonObject row, String uid, JsonObject problem) {
        JsonObject o = row.deepCopy();
        JsonObject w = store.user(str(row, "uid"));
        JsonObject unit = w == null ? null : store.find("units", "id", str(w, "unit_id"));
        o.addProperty("title", str(problem, "title"));
        if (!o.has("lx")) o.addProperty("lx", "1");
        o.addProperty("user_name", userName(w));
        o.addProperty("user_logo", w == null ? "" : str(w, "avatar"));
        o.addProperty("user_unit", unit == null ? "" : str(unit, "unit"));
        o.addProperty("user_address", w == null ? "" : str(w, "address"));
        o.addProperty("user_score", w == null ? "0" : str(w, "score"));
        boolean follows = false;
        for (JsonObject fo : store.rows("follows")) follows |= str(fo, "uid").equals(uid) && str(fo, "pid").equals(str(row, "uid"));
        o.addProperty("is_gz", follows ? 1 : 0);
        return o;
    }
}
