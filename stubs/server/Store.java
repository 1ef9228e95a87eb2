/*
 * Stand-in for the app's own server (api.example), which can't be had: the in-memory store behind
 * StandInServer. It is seeded from seed.json (users, region tree province > city > area > street >
 * village, units, scenic areas with news, meetings, notices, work groups) and keeps what the app
 * sends: SMS codes per mobile, logins, addresses, ended meetings. Tests make their data through it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** The seed's tables by name (users, regions, units, scenics, news, meetings, notices, workgroups...). */
    private final JsonObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> oneTapTokens = new HashMap<>();
    private final List<String> unimplemented = Collections.synchronizedList(new ArrayList<>());

    Store() {
        db = new JsonParser().parse(new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- for tests ----

    /** The user with this uid, live (changes show in the next answers), or null. */
    public synchronized JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    /** The user with this mobile, live, or null. */
    public synchronized JsonObject userByMobile(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : find("users", "mobile", mobile);
    }

    /**
     * Adds a user. villageCode (a village of the region tree, or null for none) fills the address
     * names and codes; truename may be null. A user without both gets the address popup on the main screen.
     */
    public synchronized JsonObject addUser(String mobile, String truename, String villageCode) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", nextId("users", "uid"));
        if (mobile != null) u.addProperty("mobile", mobile);
        u.addProperty("nickname", mobile == null ? "微信用户" : "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        if (truename != null) u.addProperty("truename", truename);
        u.addProperty("avatar", "");
        u.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        u.addProperty("is_investigate", "0");
        u.addProperty("is_examine", "0");
        u.addProperty("is_js", "0");
        u.addProperty("level", 0);
        u.addProperty("score", "0");
        u.addProperty("ranking", "0");
        table("users").add(u);
        if (villageCode != null && !setAddress(u, villageCode)) {
            throw new IllegalArgumentException("no village " + villageCode);
        }
        return u;
    }

    /** The last SMS code made for this mobile and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Makes WeChat's auth code `code` sign in as this user. */
    public synchronized void bindWechat(String code, String uid) {
        user(uid).addProperty("wechatopenid", openid(code));
    }

    /** Makes the one-tap sign-in token `token` stand for this mobile (the sign-in stand-in gives none). */
    public synchronized void allowOneTap(String token, String mobile) {
        oneTapTokens.put(token, mobile);
    }

    /** The IM token GetToken gives this user, "<uid>:rong": the IM stand-in connects as the uid before the ':'. */
    public static String imToken(String uid) {
        return uid + ":rong";
    }

    /** The rows of a seed table (meetings, notices, news, scenics, units, workgroups...), live. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** Adds a row to a table, giving it the next "id" when it has none; returns it. */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table, "id"));
        table(table).add(row);
        return row;
    }

    /**
     * WeChat's payment notice for a shop order (MallRoutes): the order becomes paid. WeChat pay is
     * billing, and nothing but a test's own call pays an order.
     */
    public synchronized void payOrder(String orderId) {
        JsonObject o = find("shop_orders", "id", orderId);
        o.addProperty("status", "2");
        o.addProperty("zt", "待发货");
        o.addProperty("paid_success_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
    }

    /** The paths asked for that the stand-in does not answer (each answered status false). */
    public List<String> unimplemented() {
        return new ArrayList<>(unimplemented);
    }

    // ---- for the handlers ----

    void unimplemented(String path) {
        unimplemented.add(path);
    }

    String newSmsCode(String mobile) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** Checks and uses up the code sent to this mobile; returns the error, or null when right. */
    String useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null) return "请先获取验证码";
        if (!sent.equals(code)) return "验证码错误";
        smsCodes.remove(mobile);
        return null;
    }

    String oneTapMobile(String token) {
        return oneTapTokens.get(token);
    }

    static String openid(String wechatCode) {
        // WeChat's own sign-in trades a one-time auth code, through its API, for an openid that
        // stays the same for a user whatever code is used. In this stub the openid is only built
        // from the code, so each different code gives its own openid, and a test has to bind the
        // exact code the app will send.
        return "wx-" + wechatCode;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    private String nextId(String table, String key) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key)) {
                try {
                    max = Math.max(max, Long.parseLong(o.get(key).getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return String.valueOf(max + 1);
    }

    // ---- regions: a tree of {name, code, children} ----

    /** Children of the region with this code; "0" or empty gives the provinces. Empty when unknown. */
    List<JsonObject> regionChildren(String code) {
        JsonArray level = table("regions");
        if (code != null && !code.isEmpty() && !"0".equals(code)) {
            List<JsonObject> path = regionPath(code);
            if (path == null) return new ArrayList<>();
            JsonObject node = path.get(path.size() - 1);
            level = node.has("children") ? node.getAsJsonArray("children") : new JsonArray();
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : level) list.add(e.getAsJsonObject());
        return list;
    }

    /** Nodes from the province down to the region with this code, or null. */
    List<JsonObject> regionPath(String code) {
        List<JsonObject> path = new ArrayList<>();
        return code != null && walk(table("regions"), code, path) ? path : null;
    }

    private boolean walk(JsonArray level, String code, List<JsonObject> path) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            path.add(node);
            if (code.equals(node.get("code").getAsString())) return true;
            if (node.has("children") && walk(node.getAsJsonArray("children"), code, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** The child of `parent` (null: a province) with this name, or null. */
    JsonObject regionByName(JsonObject parent, String name) {
        JsonArray level = parent == null ? table("regions")
                : parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray();
        for (JsonElement e : level) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Gives the user the address of this village (names and codes at every level); false when no such village. */
    synchronized boolean setAddress(JsonObject user, String villageCode) {
        List<JsonObject> path = regionPath(villageCode);
        if (path == null || path.size() != 5) return false;
        String[] names = {"atprovince", "atcity", "atarea", "astreet", "avillage"};
        String[] codes = {"province_code", "city_code", "area_code", "street_code", "village_code"};
        for (int i = 0; i < 5; i++) {
            user.addProperty(names[i], path.get(i).get("name").getAsString());
            user.addProperty(codes[i], path.get(i).get("code").getAsString());
        }
        user.addProperty("address", path.get(3).get("name").getAsString() + path.get(4).get("name").getAsString());
        return true;
    }
}
