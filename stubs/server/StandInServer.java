/*
 * Stand-in for the app's own server (api.example), which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver, no framework) on 127.0.0.1 that answers the app's "v1/Name" posts (form or
 * multipart fields) from the in-memory Store, in the shape http.BaseBean reads:
 * {"status":true|false,"msg":"...","error":"...","data":...}. It really stores, reads, filters and
 * checks: SMS codes (made and printed here, no SMS is sent), logins, addresses, meetings, notices.
 * start() points the app at it through the system property meeting.server (http.ServerSetting).
 * A path it does not know answers status false "未实现: <path>" and is logged.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {

    private static final int PAGE_SIZE = 10;
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        routes();
        // each area's routes, in a class of its own beside this one
        NoticeRoutes.register(routes, store);
        MeetingRoutes.register(routes, store);
        PushRoutes.register(routes, store);
        BoardRoutes.register(routes, store);
        ChatRoutes.register(routes, store);
        UserRoutes.register(routes, store);
        PatrolRoutes.register(routes, store);
        WisdomRoutes.register(routes, store);
        TourismRoutes.register(routes, store);
        TravelRoutes.register(routes, store);
        MallRoutes.register(routes, store);
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app at it (meeting.server). */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.http.start();
            System.setProperty("meeting.server", s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("meeting.server");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String name = path.startsWith("v1/") ? path.substring(3) : path;
        JsonObject answer;
        try {
            Map<String, String> f = fields(ex);
            Function<Map<String, String>, JsonObject> route = routes.get(name);
            if (route == null) {
                System.err.println("[server] 未实现: " + path + " " + f.keySet());
                store.unimplemented(path);
                answer = fail("未实现: " + path);
            } else {
                synchronized (store) {
                    answer = route.apply(f);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail("服务器错误: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query, form-urlencoded and multipart fields (a file part gives its file name). */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) urlEncoded(ex.getRequestURI().getRawQuery(), f);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                String v = file.find() ? file.group(1) : value;
                f.put(name.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            urlEncoded(new String(body, StandardCharsets.UTF_8), f);
        }
        return f;
    }

    private static void urlEncoded(String s, Map<String, String> f) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            f.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("msg", error);
        o.addProperty("error", error);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** One page (1-based) of a list, as {"items":[...],"page":{"average":page size,"current":page count}} (bean.DataPage). */
    static JsonObject paged(List<JsonObject> rows, String page) {
        int p = Math.max(1, num(page, 1));
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(rows.size(), p * PAGE_SIZE); i++) items.add(rows.get(i));
        JsonObject pg = new JsonObject();
        pg.addProperty("average", PAGE_SIZE);
        pg.addProperty("current", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("page", pg);
        return o;
    }

    static String userName(JsonObject u) {
        return u == null ? "" : !str(u, "truename").isEmpty() ? str(u, "truename") : str(u, "nickname");
    }

    // ---- the handlers, by path ----

    private void routes() {
        // 登录
        routes.put("SendSmsCode", f -> {
            String mobile = f.getOrDefault("mobile", "");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            if ("5".equals(f.get("t"))) {
                JsonObject other = store.userByMobile(mobile);
                if (other != null && !str(other, "uid").equals(f.get("uid"))) return fail("该手机号已绑定其他账号");
            }
            String code = store.newSmsCode(mobile);
            System.out.println("[server] 验证码 " + mobile + ": " + code);
            return ok("验证码已发送", "");
        });
        routes.put("LoginByCode", f -> {
            String mobile = f.getOrDefault("mobile", "");
            String error = store.useSmsCode(mobile, f.getOrDefault("code", ""));
            if (error != null) return fail(error);
            JsonObject u = store.userByMobile(mobile);
            if (u == null) u = store.addUser(mobile, null, null);
            return ok("登录成功", login(u, f));
        });
        routes.put("LoginByWechat", f -> {
            String code = f.getOrDefault("code", "");
            if (code.isEmpty()) return fail("微信授权失败");
            JsonObject u = store.find("users", "wechatopenid", Store.openid(code));
            if (u == null) {
                u = store.addUser(null, null, null);
                u.addProperty("wechatopenid", Store.openid(code));
            }
            return ok("登录成功", login(u, f));
        });
        routes.put("GetTel", f -> {
            String mobile = store.oneTapMobile(f.getOrDefault("token", ""));
            if (mobile == null) return fail("一键登录失败，请使用验证码登录");
            JsonObject u = store.userByMobile(mobile);
            if (u == null) u = store.addUser(mobile, null, null);
            return ok("登录成功", login(u, f));
        });
        routes.put("UpdateUserMobile", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            String mobile = f.getOrDefault("mobile_new", "");
            JsonObject other = store.userByMobile(mobile);
            if (other != null && other != u) return fail("该手机号已绑定其他账号");
            String error = store.useSmsCode(mobile, f.getOrDefault("code_new", ""));
            if (error != null) return fail(error);
            u.addProperty("mobile", mobile);
            return ok("绑定成功", u);
        });
        routes.put("OutLogin", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            u.remove("deviceid");
            return ok("退出成功", "");
        });
        routes.put("GetToken", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonObject t = new JsonObject();
            t.addProperty("uid", str(u, "uid"));
            t.addProperty("token", Store.imToken(str(u, "uid")));
            return ok("", t);
        });
        routes.put("GetUser", f -> {
            JsonObject u = store.user(f.get("uid"));
            return u == null ? fail("用户不存在") : ok("", u);
        });
        routes.put("GetExamineSetting", f -> store.user(f.get("uid")) == null ? fail("用户不存在")
                : ok("", store.table("examine_setting").size() > 0 ? store.table("examine_setting").get(0) : new JsonObject()));
        Function<Map<String, String>, JsonObject> version = f -> {
            JsonObject v = new JsonObject();
            v.addProperty("version", "1.0");
            v.addProperty("is_update", "0");
            v.addProperty("url", "");
            v.addProperty("content", "已是最新版本");
            return ok("已是最新版本", v);
        };
        routes.put("GetUserProtocol", f -> ok("", store.table("agreement").get(0)));
        routes.put("GetVersion", version);
        routes.put("GetBanBen", version);
        routes.put("AutoUpdateLocation", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            u.addProperty("lng", f.getOrDefault("lng", ""));
            u.addProperty("lat", f.getOrDefault("lat", ""));
            u.addProperty("location", f.getOrDefault("address", ""));
            u.addProperty("location_time", now());
            return ok("", "");
        });

        // 地区
        Function<Map<String, String>, JsonObject> regionList = f -> {
            String code = f.containsKey("code") ? f.get("code") : f.getOrDefault("id", "0");
            JsonArray list = new JsonArray();
            for (JsonObject r : store.regionChildren(code)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(r, "name"));
                o.addProperty("code", str(r, "code"));
                list.add(o);
            }
            return ok("", list);
        };
        routes.put("GetProvinceList", regionList);
        routes.put("GetStreetList", regionList);
        routes.put("GetVillageList", regionList);
        routes.put("GetByCode", f -> {
            JsonObject p = store.regionByName(null, f.getOrDefault("province", ""));
            JsonObject c = p == null ? null : store.regionByName(p, f.getOrDefault("city", ""));
            JsonObject a = c == null ? null : store.regionByName(c, f.getOrDefault("area", ""));
            if (a == null) return fail("未找到该地区");
            JsonObject o = new JsonObject();
            o.addProperty("province_code", str(p, "code"));
            o.addProperty("city_code", str(c, "code"));
            o.addProperty("area_code", str(a, "code"));
            return ok("", o);
        });
        routes.put("AddOtherArea", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> path = store.regionPath(f.get("village_code"));
            if (path == null || path.size() != 5 || !str(path.get(3), "code").equals(f.get("street_code"))
                    || !str(path.get(2), "code").equals(f.get("area_code"))) return fail("地址不正确，请重新选择");
            if (f.getOrDefault("truename", "").trim().length() < 2) return fail("请输入真实姓名");
            store.setAddress(u, f.get("village_code"));
            u.addProperty("truename", f.get("truename").trim());
            return ok("保存成功", "");
        });

        // 新闻
        routes.put("GetCurrentScenic", f -> {
            List<JsonObject> scenics = store.rows("scenics");
            if (scenics.isEmpty()) return fail("当前位置没有景区");
            JsonObject best = scenics.get(0);
            double lng = parse(f.get("lng")), lat = parse(f.get("lat"));
            JsonObject u = store.user(f.get("uid"));
            if (!Double.isNaN(lng) && !Double.isNaN(lat)) {
                double bestD = Double.MAX_VALUE;
                for (JsonObject s : scenics) {
                    JsonObject ll = s.getAsJsonObject("lnglat");
                    double d = Math.pow(parse(str(ll, "lng")) - lng, 2) + Math.pow(parse(str(ll, "lat")) - lat, 2);
                    if (d < bestD) {
                        bestD = d;
                        best = s;
                    }
                }
            } else if (u != null) {
                for (JsonObject s : scenics) {
                    if (str(s, "area_code").equals(str(u, "area_code"))) {
                        best = s;
                        break;
                    }
                }
            }
            return ok("", best);
        });
        routes.put("GetNewsListByScenicIds", f -> {
            List<String> ids = java.util.Arrays.asList(f.getOrDefault("scenicids", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.rows("news")) if (ids.contains(str(n, "scenic_id"))) rows.add(n);
            rows.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            // 15 a page, as TestNewsFragment counts them
            int from = Math.min(rows.size(), (Math.max(1, num(f.get("page"), 1)) - 1) * 15);
            return ok("", rows.subList(from, Math.min(rows.size(), from + 15)));
        });

        // 会议
        routes.put("GetMeetingStatus", f -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            for (JsonObject m : store.rows("meetings")) {
                if (str(m, "uid").equals(f.get("uid")) && "1".equals(str(m, "hy_status"))) {
                    o.addProperty("status", 1);
                    o.addProperty("hid", num(str(m, "id"), 0));
                    o.addProperty("title", str(m, "title"));
                }
            }
            return ok("", o);
        });
        routes.put("GetConference", f -> {
            String uid = f.getOrDefault("uid", "");
            String types = f.getOrDefault("types", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : store.rows("meetings")) {
                boolean mine = MeetingRoutes.takesPart(m, uid);
                boolean type = "0".equals(types) || "1".equals(types) && "0".equals(str(m, "hy_status"))
                        || "2".equals(types) && "1".equals(str(m, "hy_status"));
                if (mine && type) {
                    JsonObject o = m.deepCopy();
                    o.addProperty("name", userName(store.user(str(m, "uid"))));
                    rows.add(o);
                }
            }
            rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
            return ok("", paged(rows, f.get("page")));
        });
        routes.put("EndMeeting", f -> {
            JsonObject m = store.find("meetings", "id", f.get("id"));
            if (m == null) return fail("会议不存在");
            if ("3".equals(str(m, "hy_status"))) return fail("会议已结束");
            m.addProperty("hy_status", "3");
            // 录音由媒体服务器生成，刚结束的会议为"数据准备中"
            if ("1".equals(str(m, "is_record"))) m.addProperty("gx_status", "5");
            m.addProperty("end", now());
            return ok("会议已结束", "");
        });

        // 服务
        routes.put("GetAuthorityTime", f -> {
            JsonObject u = store.user(f.get("uid"));
            if (u == null) return fail("用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("start_time", u.has("authority_start") ? str(u, "authority_start") : "0");
            o.addProperty("end_time", u.has("authority_end") ? str(u, "authority_end") : "0");
            o.addProperty("types", u.has("authority_types") ? str(u, "authority_types") : "1");
            return ok("", o);
        });

        // 公告
        routes.put("GetSearch", f -> {
            JsonObject o = new JsonObject();
            o.add("unit", GSON.toJsonTree(store.rows("units")));
            JsonArray towns = new JsonArray();
            for (JsonObject p : store.regionChildren("0"))
                for (JsonObject c : store.regionChildren(str(p, "code")))
                    for (JsonObject a : store.regionChildren(str(c, "code")))
                        for (JsonObject t : store.regionChildren(str(a, "code"))) {
                            JsonObject town = new JsonObject();
                            town.addProperty("name", str(t, "name"));
                            town.addProperty("code", str(t, "code"));
                            JsonArray villages = new JsonArray();
                            for (JsonObject v : store.regionChildren(str(t, "code"))) {
                                JsonObject village = new JsonObject();
                                village.addProperty("name", str(v, "name"));
                                village.addProperty("code", str(v, "code"));
                                villages.add(village);
                            }
                            town.add("list", villages);
                            towns.add(town);
                        }
            o.add("two", towns);
            return ok("", o);
        });
        routes.put("TidingsList", f -> notices(f, false));
        routes.put("GetMyNotifications", f -> notices(f, true));
    }

    private JsonObject login(JsonObject u, Map<String, String> f) {
        u.addProperty("deviceid", f.getOrDefault("deviceid", ""));
        u.addProperty("lastlogintime", now());
        return u;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /**
     * Notices, newest first. all=1 filters by the unit / town / village sent. mine=true keeps those
     * addressed to this user: sent to the user's unit, town (street) or village, or to the user by uid.
     */
    private JsonObject notices(Map<String, String> f, boolean mine) {
        JsonObject u = store.user(f.get("uid"));
        if (u == null) return fail("用户不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.rows("notices")) {
            if (outsideFilter(n, f)) continue;
            // a notice sent to people (a pushed message) shows only to them, in either list
            if (n.has("people") && !n.getAsJsonArray("people").toString().contains("\"" + str(u, "uid") + "\"")) continue;
            if (mine && !addressed(n, u)) continue;
            // a broadcast asked for under a temporary permission shows once it is approved
            if ("1".equals(str(n, "isTemp")) && !"2".equals(str(n, "temp_status"))) continue;
            rows.add(n);
        }
        rows.sort((a, b) -> num(str(b, "id"), 0) - num(str(a, "id"), 0));
        return ok("", paged(rows, f.get("page")));
    }

    /** Whether a filtered list ("all" "1") asks for another unit, town or village than the notice's. */
    static boolean outsideFilter(JsonObject n, Map<String, String> f) {
        String unit = f.getOrDefault("unit", ""), town = f.getOrDefault("town", ""), village = f.getOrDefault("village", "");
        return "1".equals(f.get("all")) && (!unit.isEmpty() && !unit.equals(str(n, "unit_id"))
                || !town.isEmpty() && !MeetingRoutes.ids(str(n, "town")).contains(town)
                || !village.isEmpty() && !MeetingRoutes.ids(str(n, "village")).contains(village));
    }

    /** Whether the notice is sent to the user by uid (a pushed message), else to the user's unit, town (street) or village. */
    static boolean addressed(JsonObject n, JsonObject u) {
        return n.has("people") ? n.getAsJsonArray("people").toString().contains("\"" + str(u, "uid") + "\"")
                : !str(u, "unit_id").isEmpty() && str(n, "unit_id").equals(str(u, "unit_id"))
                || !str(u, "street_code").isEmpty() && str(n, "town").equals(str(u, "street_code")) && str(n, "village").isEmpty()
                || !str(u, "village_code").isEmpty() && str(n, "village").equals(str(u, "village_code"));
    }
}
