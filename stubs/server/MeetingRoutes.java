/*
 * Stand-in server (see StandInServer): the routes of the meetings. A meeting row keeps
 * its creator (uid), hosts (uids, comma-joined), people (attendee uids), hy_status ("0" 准备中,
 * "1" 开会中 from the moment a host enters, "3" ended), the people who entered or acknowledged
 * (entered), invited speakers (spokesman), speaking requests (speak), who may speak (prohibit:
 * uid -> "1" may speak, "2" muted) and, once ended, its recording (file_lx "1" audio, url, duration).
 * A speaking request is also told to the hosts as the IM command "申请讲话:<uid>", sent as the
 * requester through the IM stand-in, as BaseApplication reads it. GetPushByID answers a meeting's
 * id with its detail (meetings take ids apart from the notices', which it hands on), and the
 * set-up pickers get the work groups (GetWorkingGroup), people (GetPeople, GetSpokesman) and the
 * user's county as an area tree (GetJurisdiction).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class MeetingRoutes {

    private MeetingRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        routes.put("SetMeeting", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (num(str(u, "is_open"), 0) != 1) return fail("您目前没有召开全民会议的权限");
            String title = f.getOrDefault("title", "").trim();
            if (title.isEmpty()) return fail("会议标题未填写");
            long start = time(f.get("start")), end = time(f.get("end"));
            if (start < 0 || end < 0) return fail("会议时间格式不正确");
            if (end < start) return fail("结束时间小于开始时间");
            List<String> hosts = ids(f.get("hosts")), people = ids(f.get("attendee"));
            if (hosts.isEmpty()) return fail("会议主持人未选择");
            if (people.isEmpty()) return fail("会议参与人未选择");
            // hid 为修改已有的会议
            JsonObject m = f.getOrDefault("hid", "").isEmpty() ? new JsonObject() : store.find("meetings", "id", f.get("hid"));
            if (m == null) return fail("会议不存在");
            if (m.has("id") && !isHost(m, str(u, "uid"))) return fail("您不是该会议的主持人");
            if ("3".equals(str(m, "hy_status"))) return fail("会议已结束");
            boolean add = !m.has("id");
            if (add) {
                m.addProperty("id", nextId(store));
                m.addProperty("uid", str(u, "uid"));
            }
            for (String key : new String[]{"title", "content", "code", "scenic_id", "area_code", "street_code",
                    "broadcast", "is_notice", "is_record", "is_people", "is_lz", "delayed", "is_open", "types",
                    "recipient", "title_auto", "content_auto", "allTargetAddress"}) {
                m.addProperty(key, f.getOrDefault(key, "").trim());
            }
            m.addProperty("hosts", String.join(",", hosts));
            m.add("people", array(people));
            m.addProperty("start", String.valueOf(start));
            m.addProperty("end", String.valueOf(end));
            if (add) {
                m.addProperty("time", now());
                m.addProperty("hy_status", "0");
                store.add("meetings", m);
            }
            JsonArray notify = new JsonArray();
            if ("1".equals(f.get("is_notice"))) {
                for (String p : people) if (!p.equals(str(u, "uid"))) notify.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", num(str(m, "id"), 0));
            o.add("array", notify);
            return ok("会议提交成功", o);
        });
        routes.put("SetMeetingData", f -> {
            JsonObject m = store.find("meetings", "id", f.get("hid"));
            if (m == null) return fail("会议不存在");
            if (!isHost(m, f.get("uid"))) return fail("您不是该会议的主持人");
            for (String key : new String[]{"broadcast", "is_record", "is_people", "is_open"}) {
                if (f.containsKey(key)) m.addProperty(key, f.get(key));
            }
            return ok("修改成功", "");
        });
        routes.put("SetTidings", f -> {
            JsonObject m = store.find("meetings", "id", f.get("hid"));
            if (m == null) return fail("会议不存在");
            m.add("notified", array(ids(f.get("in"))));
            return ok("已通知", "");
        });
        routes.put("GetMeeting", f -> {
            String uid = f.getOrDefault("uid", "");
            JsonArray list = new JsonArray();
            for (JsonObject m : store.rows("meetings")) {
                if (!"1".equals(str(m, "hy_status")) || !takesPart(m, uid)) continue;
                JsonObject host = store.user(str(m, "uid"));
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "title", "content"}) o.addProperty(key, str(m, key));
                o.addProperty("name", userName(host));
                o.addProperty("avatar", host == null ? "" : str(host, "avatar"));
                list.add(o);
            }
            return ok("", list);
        });
        // 会议详情（推送详情 GetPushByID 按 id 也答会议；不是会议的 id 交给原来的处理）
        Function<Map<String, String>, JsonObject> pushes = routes.get("GetPushByID");
        routes.put("GetPushByID", f -> {
            JsonObject m = store.find("meetings", "id", f.get("id"));
            if (m == null) return pushes != null ? pushes.apply(f) : fail("会议不存在");
            JsonObject o = m.deepCopy();
            for (String key : new String[]{"people", "entered", "notified", "spokesman", "speak", "prohibit"}) o.remove(key);
            o.addProperty("name", userName(store.user(str(m, "uid"))));
            // 时间按设置会议时的写法（NewMeetingSetDialog 原样显示并提交）
            o.addProperty("start", date(str(m, "start")));
            o.addProperty("hy_end", date(str(m, "end")));
            o.add("attendee", names(store, ids(m, "people")));
            o.addProperty("attendees", String.join(",", ids(m, "people")));
            List<String> hostNames = new ArrayList<>();
            for (String h : ids(str(m, "hosts"))) hostNames.add(userName(store.user(h)));
            o.addProperty("hosts_name", String.join("，", hostNames));
            List<String> speakers = new ArrayList<>();
            for (JsonObject s : list(m, "spokesman")) speakers.add(str(s, "uid"));
            o.add("spokesman", names(store, speakers));
            o.add("other", new JsonArray());
            return ok("", o);
        });
        // 进入会议 / 回复会议邀请：主持人进入即开会
        routes.put("SetAttendee", f -> {
            String uid = f.getOrDefault("uid", "");
            JsonObject m = store.find("meetings", "id", f.get("hid"));
            if (m == null) return fail("会议不存在");
            if ("3".equals(str(m, "hy_status"))) return fail("会议已结束");
            if (!takesPart(m, uid)) return fail("您不是该会议的参会人员");
            if (isHost(m, uid)) m.addProperty("hy_status", "1");
            if (!ids(m, "entered").contains(uid)) array(m, "entered").add(uid);
            return ok("", "");
        });
        // 没有进入（回复）会议的参会人
        routes.put("GetUnconfirmed", f -> {
            JsonObject m = store.find("meetings", "id", f.get("hid"));
            if (m == null) return fail("会议不存在");
            JsonArray list = new JsonArray();
            for (String p : ids(m, "people")) {
                if (ids(m, "entered").contains(p)) continue;
                JsonObject u = store.user(p);
                JsonObject o = new JsonObject();
                o.addProperty("name", userName(u));
                o.addProperty("logo", u == null ? "" : str(u, "avatar"));
                o.addProperty("address", u == null ? "" : str(u, "address"));
                list.add(o);
            }
            return ok("", list);
        });
        // 参会人、邀请的发言人、发言申请；user 为发起人（本人是发起人时界面不给自己操作按钮）
        routes.put("GetAttendee", f -> {
            JsonObject m = store.find("meetings", "id", f.get("id"));
            if (m == null) return fail("会议不存在");
            JsonObject o = new JsonObject();
            JsonArray user = new JsonArray();
            user.add(speaker(store, m, str(m, "uid"), null));
            o.add("user", user);
            JsonArray attendee = new JsonArray();
            for (String p : ids(m, "people")) attendee.add(speaker(store, m, p, null));
            o.add("attendee", attendee);
            JsonArray spokesman = new JsonArray();
            for (JsonObject s : list(m, "spokesman")) spokesman.add(speaker(store, m, str(s, "uid"), s));
            o.add("spokesman", spokesman);
            JsonArray speak = new JsonArray();
            for (JsonObject s : list(m, "speak")) speak.add(speaker(store, m, str(s, "uid"), s));
            o.add("speak", speak);
            return ok("", o);
        });
        // 申请发言：记下申请并以命令消息告诉主持人
        routes.put("AddSpeak", f -> {
            String uid = f.getOrDefault("uid", "");
            JsonObject m = store.find("meetings", "id", f.get("pid"));
            if (m == null) return fail("会议不存在");
            if (!"1".equals(str(m, "hy_status"))) return fail("会议未在进行中");
            if (!takesPart(m, uid)) return fail("您不是该会议的参会人员");
            for (JsonObject s : list(m, "speak")) {
                if (str(s, "uid").equals(uid) && "0".equals(str(s, "status"))) return fail("已申请发言，请等待主持人同意");
            }
            JsonObject s = new JsonObject();
            int last = 0;
            for (JsonObject other : store.rows("meetings")) for (JsonObject r : list(other, "speak")) last = Math.max(last, num(str(r, "id"), 0));
            s.addProperty("id", String.valueOf(last + 1));
            s.addProperty("uid", uid);
            s.addProperty("status", "0");
            array(m, "speak").add(s);
            for (String h : hosts(m)) {
                if (h.equals(uid)) continue;
                RongServer.getInstance().send(uid, Message.obtain(h, Conversation.ConversationType.PRIVATE,
                        CommandMessage.obtain("Test", "申请讲话:" + uid)));
            }
            return ok("申请成功", "");
        });
        // 主持人同意发言申请（id 为申请的 id）
        routes.put("SetSpeak", f -> {
            String uid = f.getOrDefault("uid", "");
            for (JsonObject m : store.rows("meetings")) {
                if (!"1".equals(str(m, "hy_status")) || !isHost(m, uid)) continue;
                for (JsonObject s : list(m, "speak")) {
                    if (!str(s, "id").equals(f.get("id"))) continue;
                    s.addProperty("status", "1");
                    s.addProperty("duration", f.getOrDefault("duration", ""));
                    s.addProperty("is_truncation", f.getOrDefault("is_truncation", ""));
                    prohibit(m).addProperty(str(s, "uid"), "1");
                    return ok("", "");
                }
            }
            return fail("发言申请不存在");
        });
        // 邀请发言人
        routes.put("SetSpokesman", f -> {
            JsonObject m = store.find("meetings", "id", f.get("id"));
            if (m == null) return fail("会议不存在");
            if ("3".equals(str(m, "hy_status"))) return fail("会议已结束");
            List<String> uids = ids(f.get("spokesman"));
            if (uids.isEmpty()) return fail("请选择发言人");
            for (String p : uids) {
                if (store.user(p) == null) return fail("用户不存在");
                JsonObject s = null;
                for (JsonObject old : list(m, "spokesman")) if (str(old, "uid").equals(p)) s = old;
                if (s == null) {
                    s = new JsonObject();
                    s.addProperty("uid", p);
                    array(m, "spokesman").add(s);
                }
                s.addProperty("number", f.getOrDefault("number", "1"));
                s.addProperty("duration", f.getOrDefault("duration", "0"));
                s.addProperty("is_truncation", f.getOrDefault("is_truncation", "2"));
                prohibit(m).addProperty(p, "1");
            }
            return ok("邀请成功", "");
        });
        // 禁言 / 解禁：status 1 可以发言，2 禁言；uid "0" 为全体
        routes.put("SetProhibit", f -> {
            JsonObject m = store.find("meetings", "id", f.get("hid"));
            if (m == null) return fail("会议不存在");
            if ("3".equals(str(m, "hy_status"))) return fail("会议已结束");
            String status = f.getOrDefault("status", "");
            if (!"1".equals(status) && !"2".equals(status)) return fail("状态不正确");
            String uid = f.getOrDefault("uid", "");
            if ("0".equals(uid)) {
                m.addProperty("all_prohibit", status);
                for (String p : ids(m, "people")) if (!isHost(m, p)) prohibit(m).addProperty(p, status);
            } else {
                if (!takesPart(m, uid)) return fail("该用户不是参会人员");
                prohibit(m).addProperty(uid, status);
            }
            return ok("操作成功", "");
        });
        // 主持人、参会人的候选：本人所在的工作组，各组成员标出已选的主持人与参会人
        routes.put("GetWorkingGroup", f -> {
            String uid = f.getOrDefault("uid", "");
            if (store.user(uid) == null) return fail("用户不存在");
            List<String> hosts = ids(f.get("hosts")), people = ids(f.get("attendee"));
            JsonArray groups = new JsonArray();
            for (JsonObject g : store.rows("workgroups")) {
                List<String> members = ids(g, "members");
                if (!members.contains(uid)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", str(g, "name"));
                JsonArray list = new JsonArray();
                for (String p : members) list.add(candidate(store, p, hosts, people));
                o.add("list", list);
                groups.add(o);
            }
            return ok("", groups);
        });
        // 按姓名、单位、镇、村找人（主持人、参会人与发言人的候选）
        Function<Map<String, String>, JsonObject> people = f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            List<String> hosts = ids(f.get("hosts")), chosen = ids(f.containsKey("spokesman") ? f.get("spokesman") : f.get("attendee"));
            String title = f.getOrDefault("title", "").trim();
            JsonArray list = new JsonArray();
            for (JsonObject u : store.rows("users")) {
                if (!title.isEmpty() && !userName(u).contains(title)
                        || !f.getOrDefault("unit", "").isEmpty() && !f.get("unit").equals(str(u, "unit_id"))
                        || !f.getOrDefault("town", "").isEmpty() && !f.get("town").equals(str(u, "street_code"))
                        || !f.getOrDefault("village", "").isEmpty() && !f.get("village").equals(str(u, "village_code"))) continue;
                list.add(candidate(store, str(u, "uid"), hosts, chosen));
            }
            return ok("", list);
        };
        // 可选的开放地址：本人所在县区（级别 3）及其镇（2）、村（1），和该县区的景区
        routes.put("GetJurisdiction", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> path = store.regionPath(str(u, "area_code"));
            JsonObject o = new JsonObject();
            JsonArray area = new JsonArray();
            if (path != null && path.size() == 3) area.add(region(path.get(2), 3, null));
            o.add("area", area);
            JsonArray scenic = new JsonArray();
            for (JsonObject sc : store.rows("scenics")) {
                if (!str(sc, "area_code").equals(str(u, "area_code"))) continue;
                JsonObject o2 = new JsonObject();
                o2.addProperty("scenic_id", str(sc, "id"));
                o2.addProperty("scenic_name", str(sc, "name"));
                scenic.add(o2);
            }
            o.add("scenic", scenic);
            return ok("", o);
        });
        routes.put("GetPeople", people);
        routes.put("GetSpokesman", people);
    }

    // ---- helpers ----

    private static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s == null ? "" : s.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String date(String seconds) {
        return seconds.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(seconds) * 1000));
    }

    /** Meetings share their ids with the pushes (GetPushByID answers both), so they take the next id of both. */
    private static String nextId(Store store) {
        int max = 0;
        for (String table : new String[]{"meetings", "notices"}) {
            for (JsonObject r : store.rows(table)) max = Math.max(max, num(str(r, "id"), 0));
        }
        return String.valueOf(max + 1);
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : (csv == null ? "" : csv).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static List<String> ids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(o, key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject prohibit(JsonObject m) {
        if (!m.has("prohibit")) m.add("prohibit", new JsonObject());
        return m.getAsJsonObject("prohibit");
    }

    private static List<String> hosts(JsonObject m) {
        List<String> out = ids(str(m, "hosts"));
        if (!out.contains(str(m, "uid"))) out.add(0, str(m, "uid"));
        return out;
    }

    static boolean isHost(JsonObject m, String uid) {
        return uid != null && hosts(m).contains(uid);
    }

    static boolean takesPart(JsonObject m, String uid) {
        return isHost(m, uid) || ids(m, "people").contains(uid);
    }

    private static JsonArray names(Store store, List<String> uids) {
        JsonArray a = new JsonArray();
        for (String p : uids) a.add(userName(store.user(p)));
        return a;
    }

    private static JsonObject region(JsonObject r, int level, JsonObject parent) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(r, "name"));
        o.addProperty("code", str(r, "code"));
        o.addProperty("level", String.valueOf(level));
        o.addProperty("pname", parent == null ? "" : str(parent, "name"));
        o.addProperty("pcode", parent == null ? "" : str(parent, "code"));
        JsonArray list = new JsonArray();
        if (level > 1 && r.has("children")) {
            for (JsonElement c : r.getAsJsonArray("children")) list.add(region(c.getAsJsonObject(), level - 1, r));
        }
        o.add("list", list);
        o.addProperty("total", String.valueOf(list.size()));
        return o;
    }

    private static JsonObject person(Store store, String uid) {
        JsonObject u = store.user(uid);
        JsonObject unit = u == null ? null : store.find("units", "id", str(u, "unit_id"));
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("name", userName(u));
        o.addProperty("unit", unit == null ? "" : str(unit, "unit"));
        o.addProperty("address", u == null ? "" : str(u, "address"));
        return o;
    }

    /** A row of SpeakPeopleListAdapter: who, whether they may speak, and for a request its id and status. */
    private static JsonObject speaker(Store store, JsonObject m, String uid, JsonObject entry) {
        JsonObject o = person(store, uid);
        JsonObject u = store.user(uid);
        o.addProperty("logo", u == null ? "" : str(u, "avatar"));
        String p = prohibit(m).has(uid) ? prohibit(m).get(uid).getAsString() : "";
        o.addProperty("is_prohibit", isHost(m, uid) ? "1" : !p.isEmpty() ? p : m.has("all_prohibit") ? str(m, "all_prohibit") : "2");
        if (entry != null) {
            o.addProperty("id", str(entry, "id"));
            o.addProperty("status", str(entry, "status"));
        }
        return o;
    }

    private static JsonObject candidate(Store store, String uid, List<String> hosts, List<String> people) {
        JsonObject o = person(store, uid);
        JsonObject u = store.user(uid);
        o.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        o.addProperty("is_hosts", hosts.contains(uid) ? 1 : 0);
        o.addProperty("is_attendee", people.contains(uid) ? 1 : 0);
        return o;
    }
}
