/*
 * Stand-in server (see StandInServer): the routes of the big-room and suggestion boards.
 * Posts live in the table "posts" (board "hall": the big room, "xiaoxi": the suggestion box; a post
 * with "to" is addressed to those uids), replies in "comments" (pl_id "0": a reply to the post,
 * else to that comment). The people a user may @ or forward to are the users with is_qx 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.num;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.str;
import static server.StandInServer.userName;

final class BoardRoutes {

    private static final int PAGE_SIZE = 10;

    private BoardRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        routes.put("GetHallList", f -> list(store, f, "hall", false));
        routes.put("GetHallNewsList", f -> list(store, f, "hall", true));
        routes.put("GetXiaoxiList", f -> list(store, f, "xiaoxi", false));
        routes.put("GetNewsXiaoxi", f -> list(store, f, "xiaoxi", true));
        routes.put("GetTwoByID", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (store.find("comments", "id", f.get("pl_id")) == null) return fail("评论不存在");
            return ok("", replies(store, f.get("pl_id"), u));
        });
        routes.put("AddPingLun", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            if (store.find("posts", "id", f.get("xid")) == null) return fail("消息不存在");
            String plId = f.getOrDefault("pl_id", "0");
            if (!"0".equals(plId) && store.find("comments", "id", plId) == null) return fail("评论不存在");
            String error = content(f);
            if (error != null) return fail(error);
            JsonObject c = upload(f);
            c.addProperty("xid", f.get("xid"));
            c.addProperty("pl_id", plId);
            c.addProperty("pid", f.getOrDefault("pid", ""));
            c.addProperty("lx", f.getOrDefault("lx", ""));
            c.addProperty("is_quick", f.getOrDefault("is_quick", "0"));
            c.add("praisers", new JsonArray());
            return ok("回复成功", str(store.add("comments", c), "id"));
        });
        routes.put("AddTop", f -> {
            JsonObject u = store.user(f.get("uid"));
            JsonObject to = store.user(f.get("pid"));
            if (u == null || to == null) return fail("用户不存在");
            String error = content(f);
            if (error != null) return fail(error);
            JsonObject p = upload(f);
            p.addProperty("board", "xiaoxi");
            p.addProperty("title", "@" + userName(to));
            p.addProperty("team_id", f.getOrDefault("team_id", ""));
            p.addProperty("unit_id", str(u, "unit_id"));
            p.addProperty("town", str(u, "street_code"));
            p.addProperty("village", str(u, "village_code"));
            p.addProperty("address", str(u, "address"));
            JsonArray list = new JsonArray();
            list.add(str(to, "uid"));
            p.add("to", list);
            return ok("提交成功", str(store.add("posts", p), "id"));
        });
        routes.put("SetTransmit", f -> {
            JsonObject u = store.user(f.get("uid"));
            JsonObject to = store.user(f.get("pid"));
            JsonObject p = store.find("posts", "id", f.get("xid"));
            if (u == null || to == null) return fail("用户不存在");
            if (p == null || !addressedTo(p, str(u, "uid"))) return fail("消息不存在");
            if (!addressedTo(p, str(to, "uid"))) p.getAsJsonArray("to").add(str(to, "uid"));
            return ok("转发成功", "");
        });
        routes.put("AddPraise", f -> {
            JsonObject c = store.find("comments", "id", f.get("pid"));
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (c == null) return fail("评论不存在");
            JsonArray praisers = c.getAsJsonArray("praisers");
            JsonArray kept = new JsonArray();
            for (JsonElement e : praisers) if (!e.getAsString().equals(f.get("uid"))) kept.add(e);
            if ("1".equals(f.get("lx"))) kept.add(f.get("uid"));
            c.add("praisers", kept);
            return ok("1".equals(f.get("lx")) ? "点赞成功" : "已取消", "");
        });
    }

    /**
     * One page of a board (MessageSuggestItemBean), oldest first. fresh=false: the newest page
     * before last_id ("0": the newest), filtered by unit / town / village when all=1. fresh=true:
     * the posts after news_id. Posts addressed to this user come as "atlist" (may be forwarded).
     */
    private static JsonObject list(Store store, Map<String, String> f, String board, boolean fresh) {
        JsonObject u = store.user(f.get("uid"));
        if (u == null) return fail("用户不存在");
        String uid = str(u, "uid");
        long after = fresh ? num(f.get("news_id"), 0) : 0;
        long before = fresh ? Long.MAX_VALUE : num(f.get("last_id"), 0) == 0 ? Long.MAX_VALUE : num(f.get("last_id"), 0);
        boolean filter = !fresh && "1".equals(f.get("all"));
        List<JsonObject> items = new ArrayList<>(), at = new ArrayList<>();
        long max = after;
        for (JsonObject p : store.rows("posts")) {
            if (!board.equals(str(p, "board"))) continue;
            long id = num(str(p, "id"), 0);
            max = Math.max(max, id);
            boolean mine = addressedTo(p, uid);
            if (p.has("to") && !mine || id <= after || id >= before) continue;
            if (filter && (!f.getOrDefault("unit", "").isEmpty() && !f.get("unit").equals(str(p, "unit_id"))
                    || !f.getOrDefault("town", "").isEmpty() && !f.get("town").equals(str(p, "town"))
                    || !f.getOrDefault("village", "").isEmpty() && !f.get("village").equals(str(p, "village")))) continue;
            (mine ? at : items).add(p);
        }
        JsonArray people = new JsonArray(), forward = new JsonArray();
        for (JsonObject o : store.rows("users")) {
            if (o.has("is_qx") && o.get("is_qx").getAsInt() == 1 && !uid.equals(str(o, "uid"))) {
                JsonObject unit = store.find("units", "id", str(o, "unit_id"));
                JsonObject person = new JsonObject();
                person.addProperty("uid", str(o, "uid"));
                person.addProperty("tid", str(o, "unit_id"));
                person.addProperty("name", userName(o));
                people.add(person);
                JsonObject target = new JsonObject();
                target.addProperty("uid", str(o, "uid"));
                target.addProperty("name", userName(o));
                target.addProperty("team_name", unit == null ? "" : str(unit, "unit"));
                forward.add(target);
            }
        }
        int qx = u.has("is_qx") ? u.get("is_qx").getAsInt() : 0;
        JsonObject o = new JsonObject();
        o.addProperty("is_people", people.size() > 0 ? 1 : 0);
        o.addProperty("title", "@上级");
        o.addProperty("max_id", String.valueOf(max));
        JsonArray quick = new JsonArray();
        for (JsonObject q : store.rows("quick_replies")) quick.add(str(q, "content"));
        o.add("quick", quick);
        o.add("people", people);
        o.add("items", posts(store, items.subList(Math.max(0, items.size() - PAGE_SIZE), items.size()), u, qx, null));
        o.add("atlist", posts(store, before == Long.MAX_VALUE ? at : new ArrayList<>(), u, qx, forward));
        return ok("", o);
    }

    private static JsonArray posts(Store store, List<JsonObject> rows, JsonObject u, int qx, JsonArray forward) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) {
            JsonObject author = store.user(str(p, "uid"));
            JsonObject o = p.deepCopy();
            o.remove("to");
            o.addProperty("user_name", userName(author));
            o.addProperty("avatar", str(author, "avatar"));
            if (!o.has("address")) o.addProperty("address", str(author, "address"));
            o.addProperty("is_qx", qx);
            o.addProperty("at_status", forward == null ? "0" : "1");
            if (forward != null) o.add("forward_list", forward);
            JsonArray pl = new JsonArray();
            for (JsonObject c : store.rows("comments")) {
                if (str(c, "xid").equals(str(p, "id")) && "0".equals(str(c, "pl_id"))) {
                    JsonObject one = comment(store, c, u);
                    one.add("list", replies(store, str(c, "id"), u));
                    pl.add(one);
                }
            }
            o.add("pl_list", pl);
            out.add(o);
        }
        return out;
    }

    /** Every reply below this comment, at any depth, oldest first. */
    private static JsonArray replies(Store store, String plId, JsonObject u) {
        JsonArray out = new JsonArray();
        List<String> thread = new ArrayList<>();
        thread.add(plId);
        for (JsonObject c : store.rows("comments")) {
            if (thread.contains(str(c, "pl_id"))) {
                thread.add(str(c, "id"));
                out.add(comment(store, c, u));
            }
        }
        return out;
    }

    /** A comment as MessagePLBean reads it: author and addressee names, likes seen by u. */
    private static JsonObject comment(Store store, JsonObject c, JsonObject u) {
        JsonObject author = store.user(str(c, "uid"));
        JsonObject o = c.deepCopy();
        o.remove("praisers");
        o.addProperty("user_name", userName(author));
        o.addProperty("p_name", userName(store.user(str(c, "pid"))));
        o.addProperty("logo", str(author, "avatar"));
        o.addProperty("praise", c.getAsJsonArray("praisers").size());
        o.addProperty("is_praise", c.getAsJsonArray("praisers").contains(u.get("uid")) ? 1 : 0);
        return o;
    }

    private static boolean addressedTo(JsonObject p, String uid) {
        return p.has("to") && p.getAsJsonArray("to").toString().contains("\"" + uid + "\"");
    }

    /** Checks a reply's content by its type: 1 text, 2 images (file0..), 3 voice (audio). */
    private static String content(Map<String, String> f) {
        String types = f.getOrDefault("types", "");
        if ("1".equals(types)) return f.getOrDefault("content", "").trim().isEmpty() ? "回复内容不能为空" : null;
        if ("2".equals(types)) return f.containsKey("file0") ? null : "请选择图片";
        if ("3".equals(types)) return f.containsKey("audio") ? null : "请录制语音";
        return "回复类型不正确";
    }

    /** A new post or comment from an upload's fields: author, type, text, image and voice file names. */
    private static JsonObject upload(Map<String, String> f) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", f.get("uid"));
        o.addProperty("types", f.get("types"));
        o.addProperty("content", f.getOrDefault("content", ""));
        o.addProperty("time", now());
        o.addProperty("audio", f.getOrDefault("audio", ""));
        o.addProperty("audio_leng", "0");
        JsonArray images = new JsonArray();
        for (int i = 0; f.containsKey("file" + i); i++) images.add(f.get("file" + i));
        o.add("images_list", images);
        return o;
    }
}
