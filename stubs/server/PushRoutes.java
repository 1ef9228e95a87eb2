/*
 * Stand-in server (see StandInServer): the routes of the push messages, radio, plans and loudspeakers.
 * A pushed message (SendOut) becomes a row of "notices" addressed by "people" to its recipients (the users of the
 * villages in "code", or the people picked, whose uids are in "code"); with "broadcast" or as a radio push it queues a broadcast on each
 * loudspeaker ("devices") of those villages. Broadcasts ("broadcasts") go waiting "1" -> played "2" (the device
 * reports that; the seed has some) or stopped "3" (SetStop); DelBroadcast removes waiting ones, SetRewire queues
 * played ones again. Plans ("plans") belong to a pushed message. Reading a pushed message (GetPushByID) and
 * replying to it (AddReply) are the notices' routes; GetJurisdiction answers the temporary range here and hands
 * other asks to the routes registered before.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.paged;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 推送范围：临时权限（isTemp "1"）只到用户所在镇的 镇 > 村 树；其余的问法交给先注册的（所在区的树与景区）
        Function<Map<String, String>, JsonObject> jurisdiction = routes.get("GetJurisdiction");
        routes.put("GetJurisdiction", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (!"1".equals(f.get("isTemp"))) return jurisdiction.apply(f);
            List<JsonObject> path = store.regionPath(str(u, "street_code"));
            if (path == null) return fail("暂无管辖区域");
            JsonObject tree = new JsonObject();
            JsonArray area = new JsonArray();
            area.add(NoticeRoutes.region(store, path.get(path.size() - 1), 2, path.get(path.size() - 2)));
            tree.add("area", area);
            tree.add("scenic", new JsonArray());
            return ok("", tree);
        });
        // 按人员推送：所在区各村（"2"）下的村民（"1"，code 为 uid）
        routes.put("GetPersonList", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonArray area = new JsonArray();
            for (JsonObject town : store.regionChildren(str(u, "area_code"))) {
                for (JsonObject village : store.regionChildren(str(town, "code"))) {
                    JsonArray people = new JsonArray();
                    for (JsonObject p : store.rows("users")) {
                        if (str(p, "village_code").equals(str(village, "code"))) {
                            people.add(item(userName(p), str(p, "uid"), "1", village));
                        }
                    }
                    if (people.size() > 0) {
                        JsonObject row = item(str(village, "name"), str(village, "code"), "2", town);
                        row.add("list", people);
                        row.addProperty("total", String.valueOf(people.size()));
                        area.add(row);
                    }
                }
            }
            JsonObject tree = new JsonObject();
            tree.add("area", area);
            tree.add("scenic", new JsonArray());
            return ok("", tree);
        });
        routes.put("GetUserSearch", f -> {
            String title = f.getOrDefault("title", "").trim();
            JsonArray area = new JsonArray();
            for (JsonObject p : store.regionChildren("0"))
                for (JsonObject c : store.regionChildren(str(p, "code")))
                    for (JsonObject a : store.regionChildren(str(c, "code")))
                        for (JsonObject t : store.regionChildren(str(a, "code"))) {
                            if (str(t, "name").contains(title)) area.add(NoticeRoutes.region(store, t, 2, a));
                            for (JsonObject v : store.regionChildren(str(t, "code"))) {
                                if (str(v, "name").contains(title)) area.add(item(str(v, "name"), str(v, "code"), "1", t));
                            }
                        }
            JsonObject tree = new JsonObject();
            tree.add("area", area);
            tree.add("scenic", new JsonArray());
            return ok("", tree);
        });

        // 发布
        routes.put("SendOut", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (f.getOrDefault("title", "").trim().isEmpty()) return fail("请输入标题");
            if (!plays(f.getOrDefault("plan", ""))) return fail("持续天数和每天次数至少为1");
            List<String> codes = list(f.get("code"));
            if (codes.isEmpty() && list(f.get("scenic_id")).isEmpty()) return fail("请选择推送区域");
            JsonArray people = new JsonArray();
            for (JsonObject p : store.rows("users")) {
                if (codes.contains(str(p, "uid")) || codes.contains(str(p, "village_code"))) people.add(str(p, "uid"));
            }
            // 收件人的镇和村（单发记录按它们筛选）：所选的村，或所选人员所在的村
            Set<String> towns = new LinkedHashSet<>(), villages = new LinkedHashSet<>();
            for (String c : codes) {
                JsonObject p = store.user(c);
                List<JsonObject> path = store.regionPath(p == null ? c : str(p, "village_code"));
                if (path == null || path.size() != 5) continue;
                towns.add(str(path.get(3), "code"));
                villages.add(str(path.get(4), "code"));
            }
            JsonObject unit = store.find("units", "id", str(u, "unit_id"));
            JsonObject n = new JsonObject();
            n.addProperty("uid", str(u, "uid"));
            n.addProperty("name", userName(u));
            n.addProperty("unit_id", str(u, "unit_id"));
            n.addProperty("unit", unit == null ? "" : str(unit, "unit"));
            n.addProperty("logo", str(u, "avatar"));
            n.addProperty("introduce", str(u, "address"));
            n.addProperty("town", String.join(",", towns));
            n.addProperty("village", String.join(",", villages));
            for (String k : new String[]{"title", "content", "types", "start", "end", "broadcast", "code", "scenic_id",
                    "area_code", "street_code", "push_mode", "feedback", "screen", "material_id", "isTemp", "sendTypes"}) {
                n.addProperty(k, f.getOrDefault(k, ""));
            }
            // 临时权限的宣讲待审核（NoticeRoutes 的审核通过后才显示）
            if ("1".equals(f.get("isTemp"))) n.addProperty("temp_status", "0");
            n.addProperty("images", files(f, "file").isEmpty() ? "" : files(f, "file").get(0));
            n.addProperty("audio", f.getOrDefault("audio", ""));
            n.addProperty("audio_leng", "0");
            JsonArray mp = new JsonArray(), video = new JsonArray();
            for (String a : files(f, "audio_file")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(mp.size() + 1));
                o.addProperty("name", a);
                o.addProperty("url", a);
                o.addProperty("audio_length", "0");
                mp.add(o);
            }
            for (String v : files(f, "video_file")) {
                JsonObject o = new JsonObject();
                o.addProperty("name", v);
                o.addProperty("url", v);
                video.add(o);
            }
            n.add("mp_array", mp);
            n.add("video_array", video);
            n.addProperty("notice_types", mp.size() + video.size() > 0 ? "1" : "0");
            n.addProperty("lx", "2");
            n.addProperty("gx_status", "0");
            n.addProperty("browse", "0");
            n.addProperty("riqi", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            n.addProperty("time", now());
            n.addProperty("stream", "");
            n.add("people", people);
            store.add("notices", n);
            String id = str(n, "id");
            if (!f.getOrDefault("plan", "").isEmpty()) addPlans(store, id, str(u, "uid"), f.get("plan"));
            // 同步广播，或转发素材到广播：发到这些村的每个喇叭，等待播放
            if ("1".equals(f.get("broadcast")) || "7".equals(f.get("types"))) {
                for (JsonObject d : store.rows("devices")) {
                    if (codes.contains(str(d, "village_code"))) {
                        JsonObject b = new JsonObject();
                        b.addProperty("pid", id);
                        b.addProperty("uid", str(u, "uid"));
                        b.addProperty("device", str(d, "device"));
                        b.addProperty("title", str(n, "title"));
                        b.addProperty("content", str(n, "content"));
                        b.addProperty("logo", "");
                        b.addProperty("time", now());
                        b.addProperty("status", "1");
                        store.add("broadcasts", b);
                    }
                }
            }
            return ok("发布成功", id);
        });
        routes.put("GetForwardMaterialList", f -> store.user(f.get("uid")) == null ? fail("用户不存在")
                : ok("", StandInServer.GSON.toJsonTree(store.rows("materials"))));

        // 推送计划
        routes.put("GetMyPlanList", f -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.rows("notices")) {
                if (!str(n, "uid").equals(f.get("uid"))) continue;
                List<String> list = new ArrayList<>();
                for (JsonObject p : store.rows("plans")) {
                    if (str(p, "pid").equals(str(n, "id"))) list.add(str(p, "time") + "/" + str(p, "cycler_count") + "/" + str(p, "count"));
                }
                if (list.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(n, "id"));
                o.addProperty("title", str(n, "title"));
                o.addProperty("riqi", str(n, "time").isEmpty() ? "0" : str(n, "time"));
                o.addProperty("list", String.join(",", list));
                o.addProperty("notice_types", str(n, "notice_types").isEmpty() ? "0" : str(n, "notice_types"));
                rows.add(o);
            }
            rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
            return ok("", paged(rows, f.get("page")));
        });
        routes.put("GetPlanByID", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : store.rows("plans")) if (str(p, "pid").equals(f.get("pid"))) list.add(p);
            return ok("", list);
        });
        routes.put("EditPlan", f -> {
            JsonObject n = store.find("notices", "id", f.get("pid"));
            if (n == null || !str(n, "uid").equals(f.get("uid"))) return fail("消息不存在");
            if (!plays(f.getOrDefault("plan", ""))) return fail("持续天数和每天次数至少为1");
            removeWhere(store.table("plans"), p -> str(p, "pid").equals(f.get("pid")));
            addPlans(store, f.get("pid"), f.get("uid"), f.getOrDefault("plan", "[]"));
            return ok("保存成功", "");
        });
        routes.put("DelPlan", f -> {
            List<String> ids = list(f.get("pid"));
            if (ids.isEmpty()) return fail("请选择要删除的计划");
            removeWhere(store.table("plans"), p -> ids.contains(str(p, "pid")) && str(p, "uid").equals(f.get("uid")));
            return ok("删除成功", "");
        });
        routes.put("DelInsidePlan", f -> {
            JsonObject p = store.find("plans", "id", f.get("id"));
            if (p == null || !str(p, "uid").equals(f.get("uid"))) return fail("计划不存在");
            store.table("plans").remove(p);
            return ok("删除成功", "");
        });

        // 广播设备
        routes.put("SetRegion", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (f.getOrDefault("village_code", "").isEmpty() && f.getOrDefault("street_code", "").isEmpty()) return fail("请选择设备区域");
            u.addProperty("device_area_code", f.getOrDefault("area_code", ""));
            u.addProperty("device_street_code", f.getOrDefault("street_code", ""));
            u.addProperty("device_village_code", f.getOrDefault("village_code", ""));
            return ok("设置成功", "");
        });
        routes.put("GetUserRegion", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("area_code", str(u, "device_area_code"));
            o.addProperty("street_code", str(u, "device_street_code"));
            o.addProperty("village_code", str(u, "device_village_code"));
            List<String> names = new ArrayList<>();
            for (String code : list(str(u, "device_village_code"))) {
                List<JsonObject> path = store.regionPath(code);
                if (path != null) names.add(str(path.get(path.size() - 1), "name"));
            }
            o.addProperty("name", String.join("，", names));
            return ok("", o);
        });
        routes.put("GetMyBroadcastList", f -> {
            List<String> devices = list(f.get("device"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : store.rows("broadcasts")) {
                if (str(b, "uid").equals(f.get("uid")) && str(b, "status").equals(f.get("types"))
                        && (devices.isEmpty() || devices.contains(str(b, "device")))) rows.add(b);
            }
            rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
            return ok("", paged(rows, f.get("page")));
        });
        routes.put("DelBroadcast", f -> {
            List<String> ids = list(f.get("pid"));
            if (ids.isEmpty()) return fail("请选择要删除的广播");
            removeWhere(store.table("broadcasts"), b -> ids.contains(str(b, "id")) && str(b, "uid").equals(f.get("uid")) && "1".equals(str(b, "status")));
            return ok("删除成功", "");
        });
        routes.put("SetRewire", f -> {
            List<String> ids = list(f.get("pid"));
            if (ids.isEmpty()) return fail("请选择要重发的广播");
            for (JsonObject b : store.rows("broadcasts")) {
                if (ids.contains(str(b, "id")) && str(b, "uid").equals(f.get("uid")) && "2".equals(str(b, "status"))) {
                    b.addProperty("status", "1");
                    b.addProperty("time", now());
                }
            }
            return ok("重发成功", "");
        });
        // 设备管理：我的设备区域里（未设置时为所在区）的喇叭，和它正在播放（最早等待）的广播
        routes.put("GetMyBroadcastData", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<String> villages = list(str(u, "device_village_code"));
            JsonArray list = new JsonArray();
            for (JsonObject d : store.rows("devices")) {
                List<JsonObject> path = store.regionPath(str(d, "village_code"));
                if (villages.isEmpty() ? path == null || !str(path.get(2), "code").equals(str(u, "area_code"))
                        : !villages.contains(str(d, "village_code"))) continue;
                JsonObject playing = null;
                for (JsonObject b : store.rows("broadcasts")) {
                    if (str(b, "device").equals(str(d, "device")) && "1".equals(str(b, "status"))
                            && (playing == null || num(str(b, "id"), 0) < num(str(playing, "id"), 0))) playing = b;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("pid", playing == null ? "" : str(playing, "id"));
                o.addProperty("title", playing == null ? "空闲" : str(playing, "title"));
                o.addProperty("address", str(d, "address"));
                o.addProperty("device", str(d, "device"));
                o.addProperty("logo", "");
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("SetStop", f -> {
            int stopped = 0;
            for (String pair : list(f.get("pid"))) {
                String[] ids = pair.split(":");
                JsonObject d = store.find("devices", "id", ids[0]);
                JsonObject b = ids.length < 2 ? null : store.find("broadcasts", "id", ids[1]);
                if (d != null && b != null && str(b, "device").equals(str(d, "device")) && "1".equals(str(b, "status"))) {
                    b.addProperty("status", "3");
                    stopped++;
                }
            }
            return stopped == 0 ? fail("没有正在播放的广播") : ok("已结束", "");
        });
    }

    /** A region as an address tree node of this level, with its children one level down ("3" > "2" > "1"). */
    private static JsonObject item(String name, String code, String level, JsonObject parent) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("code", code);
        o.addProperty("level", level);
        o.addProperty("pname", str(parent, "name"));
        o.addProperty("pcode", str(parent, "code"));
        o.add("list", new JsonArray());
        o.addProperty("total", "0");
        return o;
    }

    /** A comma list without empty entries. */
    private static List<String> list(String s) {
        return new ArrayList<>(new LinkedHashSet<>(MeetingRoutes.ids(s)));
    }

    /** File names of the parts prefix0, prefix1... */
    private static List<String> files(Map<String, String> f, String prefix) {
        List<String> out = new ArrayList<>();
        for (int i = 0; f.containsKey(prefix + i); i++) out.add(f.get(prefix + i));
        return out;
    }

    /** Whether each plan of the list (as addPlans reads it; none when empty) lasts a day or more and plays at least once a day. */
    private static boolean plays(String plan) {
        if (plan.isEmpty()) return true;
        for (JsonElement e : new JsonParser().parse(plan).getAsJsonArray()) {
            if (num(str(e.getAsJsonObject(), "count"), 0) < 1 || num(str(e.getAsJsonObject(), "cycler_count"), 0) < 1) return false;
        }
        return true;
    }

    /** The plan list MessagePlantActivity sends, as JSON: [{time, end_time, count, cycler_count}]. */
    private static void addPlans(Store store, String pid, String uid, String plan) {
        for (JsonElement e : new JsonParser().parse(plan).getAsJsonArray()) {
            JsonObject p = new JsonObject();
            p.addProperty("pid", pid);
            p.addProperty("uid", uid);
            for (String k : Arrays.asList("time", "end_time", "count", "cycler_count")) {
                p.addProperty(k, str(e.getAsJsonObject(), k));
            }
            store.add("plans", p);
        }
    }

    private static void removeWhere(JsonArray table, java.util.function.Predicate<JsonObject> drop) {
        for (int i = table.size() - 1; i >= 0; i--) {
            if (drop.test(table.get(i).getAsJsonObject())) table.remove(i);
        }
    }
}
