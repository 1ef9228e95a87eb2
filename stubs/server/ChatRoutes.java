/*
 * Stand-in server (see StandInServer): the routes of the chat and work groups: contact
 * search, conversation records, temporary sessions and follows, and work groups, whose members it
 * also gives the in-process IM server (io.rong.imlib.RongServer) as the group's members. Each new
 * stand-in starts a fresh IM server.
 *
 * Temporary sessions ("temporary": id, uid who opened it, pid, start, end, zt "1" open / "0"
 * closed) last TEMP_SECONDS. GetTemporaryByID tells the caller about the latest session with pid:
 * is_qx "1" the caller opened it (may close or reopen it), is_gz "1" the caller follows pid, is_yj
 * "1" pid follows the caller (no session needed), zt "1" the caller may write now.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import io.rong.imlib.RongServer;

import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class ChatRoutes {

    static final int TEMP_SECONDS = 24 * 3600;

    private ChatRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        RongServer.getInstance().reset();
        for (JsonObject g : store.rows("workgroups")) syncGroup(g);

        // 联系人、会话记录
        routes.put("GetSearchPeople", f -> {
            String uid = f.getOrDefault("uid", ""), title = f.getOrDefault("title", "");
            boolean filter = "1".equals(f.get("all"));
            String unit = f.getOrDefault("unit", ""), town = f.getOrDefault("town", ""), village = f.getOrDefault("village", "");
            JsonArray list = new JsonArray();
            for (JsonObject u : store.rows("users")) {
                if (str(u, "uid").equals(uid) || !userName(u).contains(title) && !str(u, "mobile").contains(title)) continue;
                if (filter && (!unit.isEmpty() && !unit.equals(str(u, "unit_id"))
                        || !town.isEmpty() && !town.equals(str(u, "street_code"))
                        || !village.isEmpty() && !village.equals(str(u, "village_code")))) continue;
                list.add(person(store, u));
            }
            return ok("", list);
        });
        routes.put("AddRecord", f -> {
            if (store.user(f.get("uid")) == null || store.user(f.get("pid")) == null) return fail("用户不存在");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"uid", "pid", "tid"}) r.addProperty(k, f.getOrDefault(k, ""));
            r.addProperty("lx", f.getOrDefault("lx", ""));
            r.addProperty("time", now());
            store.add("records", r);
            return ok("", "");
        });
        routes.put("GetRecord", f -> {
            String uid = f.getOrDefault("uid", ""), pid = f.getOrDefault("pid", "");
            boolean known = between(store, "records", uid, pid) != null || between(store, "temporary", uid, pid) != null
                    || follows(store, uid, pid) || follows(store, pid, uid);
            JsonObject o = new JsonObject();
            o.addProperty("zt", known ? "1" : "0");
            return ok("", o);
        });

        // 临时会话、关注
        routes.put("SetTemporary", f -> {
            String uid = f.getOrDefault("uid", ""), pid = f.getOrDefault("pid", "");
            if (store.user(uid) == null || store.user(pid) == null) return fail("用户不存在");
            JsonObject t = between(store, "temporary", uid, pid);
            if (t == null || !open(t)) {
                t = new JsonObject();
                t.addProperty("uid", uid);
                t.addProperty("pid", pid);
                store.add("temporary", t);
            }
            t.addProperty("start", now());
            t.addProperty("end", String.valueOf(Long.parseLong(now()) + TEMP_SECONDS));
            t.addProperty("zt", "1");
            return ok("临时会话已开启", "");
        });
        routes.put("SetConversation", f -> {
            JsonObject t = store.find("temporary", "id", f.get("id"));
            if (t == null) return fail("没有临时会话");
            t.addProperty("zt", "0");
            t.addProperty("end", now());
            return ok("临时会话已结束", "");
        });
        routes.put("GetTemporaryByID", f -> {
            String uid = f.getOrDefault("uid", ""), pid = f.getOrDefault("pid", "");
            JsonObject t = between(store, "temporary", uid, pid);
            boolean followed = follows(store, pid, uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", t == null ? "" : str(t, "id"));
            o.addProperty("is_qx", t != null && str(t, "uid").equals(uid) ? "1" : "0");
            o.addProperty("is_gz", follows(store, uid, pid) ? "1" : "0");
            o.addProperty("is_yj", followed ? "1" : "0");
            if (t != null) o.addProperty("end", str(t, "end"));
            o.addProperty("zt", followed || t != null && open(t) ? "1" : "0");
            return ok("", o);
        });
        routes.put("AddGuanzu", f -> {
            String uid = f.getOrDefault("uid", ""), pid = f.getOrDefault("pid", "");
            if (store.user(uid) == null || store.user(pid) == null) return fail("用户不存在");
            store.table("follows").remove(findFollow(store, uid, pid));
            if ("1".equals(f.get("lx"))) {
                JsonObject r = new JsonObject();
                r.addProperty("uid", uid);
                r.addProperty("pid", pid);
                store.table("follows").add(r);
                return ok("关注成功", "");
            }
            return ok("已取消关注", "");
        });


        // 工作组
        routes.put("GetMyWorkGroup", f -> {
            String uid = f.getOrDefault("uid", "");
            JsonArray list = new JsonArray();
            for (JsonObject g : store.rows("workgroups")) {
                if (!members(g).contains(uid)) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "logo", "content"}) o.addProperty(k, str(g, k));
                o.addProperty("is_main_group", uid.equals(str(g, "uid")) ? "1" : "0");
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("GetWorkPeople", f -> {
            String uid = f.getOrDefault("uid", ""), title = f.getOrDefault("title", "");
            JsonArray list = new JsonArray();
            for (JsonObject u : store.rows("users")) {
                JsonObject p = person(store, u);
                if (str(u, "uid").equals(uid) || !(str(p, "name") + str(p, "tel") + str(p, "unit")).contains(title)) continue;
                list.add(p);
            }
            return ok("", list);
        });
        routes.put("GetWorkGroupByID", f -> {
            String uid = f.getOrDefault("uid", "");
            JsonObject g = store.find("workgroups", "id", f.get("gid"));
            if (g == null) return fail("工作组不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "uid", "name", "content", "logo", "is_location"}) o.addProperty(k, str(g, k));
            o.addProperty("my_location", g.getAsJsonObject("my_location").has(uid) ? str(g.getAsJsonObject("my_location"), uid) : "1");
            // role: "1" 组长, "0" 组员, "5" 不在组内 (ConversationActivity reads "5" as not in the group)
            o.addProperty("role", uid.equals(str(g, "uid")) ? "1" : members(g).contains(uid) ? "0" : "5");
            JsonArray list = new JsonArray();
            for (String m : members(g)) {
                JsonObject u = store.user(m);
                if (u != null) list.add(person(store, u));
            }
            o.add("list", list);
            return ok("", o);
        });
        routes.put("AddWorkGroup", f -> {
            String uid = f.getOrDefault("uid", ""), name = f.getOrDefault("name", "").trim();
            if (store.user(uid) == null) return fail("用户不存在");
            if (name.isEmpty()) return fail("工作组组名未填写");
            JsonObject g = "0".equals(f.getOrDefault("id", "0")) ? null : store.find("workgroups", "id", f.get("id"));
            if (g == null) {
                if (!"0".equals(f.getOrDefault("id", "0"))) return fail("工作组不存在");
                if (ids(f.get("sid")).isEmpty()) return fail("工作组成员未添加");
                g = new JsonObject();
                g.addProperty("uid", uid);
                g.addProperty("logo", "");
                g.add("members", new JsonArray());
                g.add("my_location", new JsonObject());
                store.add("workgroups", g);
            } else if (!members(g).contains(uid)) {
                return fail("您不在该工作组");
            } else if (!uid.equals(str(g, "uid"))) {
                // a member saves only whether the group may see his own location
                if (!str(g, "is_location").equals(f.get("is_location"))) return fail("您不是组长，无权限修改组定位功能");
                g.getAsJsonObject("my_location").addProperty(uid, f.getOrDefault("my_location", "1"));
                return ok("保存成功", id(g));
            }
            g.addProperty("name", name);
            g.addProperty("content", f.getOrDefault("content", ""));
            g.addProperty("is_location", f.getOrDefault("is_location", "0"));
            g.getAsJsonObject("my_location").addProperty(uid, f.getOrDefault("my_location", "1"));
            Set<String> members = new LinkedHashSet<>();
            members.add(uid);
            members.addAll(ids(f.get("sid")));
            setMembers(g, members);
            return ok("保存成功", id(g));
        });
        routes.put("AddWorkPeople", f -> {
            JsonObject g = store.find("workgroups", "id", f.get("gid"));
            if (g == null) return fail("工作组不存在");
            Set<String> members = members(g);
            if (!members.contains(f.get("uid"))) return fail("您不在该工作组");
            int added = 0;
            for (String id : ids(f.get("sid"))) {
                if (store.user(id) != null && members.add(id)) added++;
            }
            setMembers(g, members);
            return ok("添加成功", added + "人");
        });
        routes.put("DelWorkPeople", f -> {
            String uid = f.getOrDefault("uid", "");
            JsonObject g = store.find("workgroups", "id", f.get("gid"));
            if (g == null) return fail("工作组不存在");
            List<String> remove = ids(f.get("sid"));
            boolean leaving = remove.size() == 1 && remove.get(0).equals(uid);
            if (!leaving && !uid.equals(str(g, "uid"))) return fail("您不是组长，无权限移除成员");
            if (remove.contains(str(g, "uid"))) return fail("组长不能移出工作组，请解散工作组");
            Set<String> members = members(g);
            members.removeAll(remove);
            setMembers(g, members);
            return ok(leaving ? "已退出工作组" : "移除成功", "");
        });
        routes.put("DelMyWorkGroup", f -> {
            JsonObject g = store.find("workgroups", "id", f.get("id"));
            if (g == null) return fail("工作组不存在");
            if (!str(g, "uid").equals(f.get("uid"))) return fail("您不是组长，无权限解散工作组");
            store.table("workgroups").remove(g);
            RongServer.getInstance().setGroupMembers(str(g, "id"), new ArrayList<>());
            return ok("工作组已解散", "");
        });
    }

    /** A user as the contact, work-people and group-member lists show one. */
    private static JsonObject person(Store store, JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", str(u, "uid"));
        p.addProperty("name", userName(u));
        p.addProperty("logo", str(u, "avatar"));
        p.addProperty("address", str(u, "address"));
        p.addProperty("tel", str(u, "mobile"));
        JsonObject unit = store.find("units", "id", str(u, "unit_id"));
        p.addProperty("unit", unit == null ? "" : str(unit, "unit"));
        return p;
    }

    /** The latest row of the table between the two users, either way round, or null. */
    private static JsonObject between(Store store, String table, String a, String b) {
        JsonObject found = null;
        for (JsonObject r : store.rows(table)) {
            if (str(r, "uid").equals(a) && str(r, "pid").equals(b) || str(r, "uid").equals(b) && str(r, "pid").equals(a)) found = r;
        }
        return found;
    }

    private static boolean open(JsonObject temporary) {
        return "1".equals(str(temporary, "zt")) && Long.parseLong(now()) <= Long.parseLong(str(temporary, "end"));
    }

    private static boolean follows(Store store, String uid, String pid) {
        return findFollow(store, uid, pid) != null;
    }

    private static JsonObject findFollow(Store store, String uid, String pid) {
        for (JsonObject r : store.rows("follows")) {
            if (str(r, "uid").equals(uid) && str(r, "pid").equals(pid)) return r;
        }
        return null;
    }

    /** The uids of a list sent as "12,34," (a trailing comma, as the app sends them). */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList((list == null ? "" : list).split(","))) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static Set<String> members(JsonObject g) {
        Set<String> members = new LinkedHashSet<>();
        for (JsonElement m : g.getAsJsonArray("members")) members.add(m.getAsString());
        return members;
    }

    private static void setMembers(JsonObject g, Set<String> members) {
        JsonArray list = new JsonArray();
        for (String m : members) list.add(m);
        g.add("members", list);
        syncGroup(g);
    }

    /** The group's members receive its IM group messages. */
    private static void syncGroup(JsonObject g) {
        RongServer.getInstance().setGroupMembers(str(g, "id"), members(g));
    }

    private static JsonObject id(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(g, "id"));
        return o;
    }
}
