/*
 * Stand-in server (see StandInServer): the routes of the wisdom village.
 *
 * Live traffic: vehicles ("wisdom_traffic": lng, lat, signed speed) within TRAFFIC_RANGE metres of
 * the asker, nearest first, with their distance. Traffic set-up: projects ("wisdom_projects") and
 * their direction groups ("wisdom_groups"; direction = ids of the groups it warns of), the region
 * tree for the point forms, scenic areas by region, their spots ("spots") and fence marks ("marks"),
 * image uploads. Toilets ("toilets") and car parks ("parkings") within a radius in km. Environment
 * monitoring sites ("monitorings", the day/week/month scores newest first) with the site's village
 * and town rankings, and civilization archives ("archives": per village, its category scores "tu").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.parse;
import static server.StandInServer.str;

final class WisdomRoutes {

    static final double TRAFFIC_RANGE = 1000;
    private static final long DAY = 24 * 3600;

    private WisdomRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 智慧交通
        routes.put("GetTraffic", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject car : near(store.rows("wisdom_traffic"), f, TRAFFIC_RANGE)) {
                JsonObject o = new JsonObject();
                o.addProperty("x_distance", String.valueOf(Math.round(car.get("distance").getAsDouble())));
                o.addProperty("speed", str(car, "speed"));
                list.add(o);
            }
            return ok("", list);
        });

        // 智能交通设置：项目、方向
        routes.put("GetProject", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : store.rows("wisdom_projects")) list.add(pick(p, "id", "tid", "title"));
            return ok("", list);
        });
        routes.put("AddProject", f -> {
            String title = f.getOrDefault("title", "").trim();
            if (title.isEmpty()) return fail("请输入项目名称");
            if (Double.isNaN(parse(f.get("scope")))) return fail("请输入项目范围");
            if (Double.isNaN(parse(f.get("lng"))) || Double.isNaN(parse(f.get("lat")))) return fail("没有定位");
            JsonObject p = new JsonObject();
            p.addProperty("tid", "1"); // 交通项目
            p.addProperty("title", title);
            for (String k : new String[]{"scope", "content", "lng", "lat"}) p.addProperty(k, f.getOrDefault(k, ""));
            store.add("wisdom_projects", p);
            return ok("添加成功", "");
        });
        routes.put("GetGroup", f -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : store.rows("wisdom_groups")) {
                if (str(g, "pid").equals(f.get("pid"))) groups.add(g);
            }
            groups.sort(Comparator.comparingInt(g -> num(str(g, "sort"), 0)));
            JsonArray list = new JsonArray();
            for (JsonObject g : groups) list.add(pick(g, "id", "title"));
            return ok("", list);
        });
        routes.put("AddGroup", f -> {
            if (store.find("wisdom_projects", "id", f.get("pid")) == null) return fail("请选择项目");
            if (f.getOrDefault("title", "").trim().isEmpty()) return fail("请输入方向名称");
            if (Double.isNaN(parse(f.get("lng"))) || Double.isNaN(parse(f.get("lat")))) return fail("没有定位");
            JsonObject g = new JsonObject();
            for (String k : new String[]{"pid", "tid", "start", "sort", "title", "position", "road", "content", "lng", "lat"}) {
                g.addProperty(k, f.getOrDefault(k, "").trim());
            }
            g.addProperty("direction", "");
            store.add("wisdom_groups", g);
            return ok("添加成功", "");
        });
        routes.put("GetGroupByID", f -> {
            JsonObject g = store.find("wisdom_groups", "id", f.get("gid"));
            if (g == null) return fail("方向不存在");
            JsonObject o = pick(g, "title", "road", "position", "content");
            List<String> names = new ArrayList<>();
            for (String id : str(g, "direction").split(",")) {
                JsonObject d = store.find("wisdom_groups", "id", id);
                if (d != null) names.add(str(d, "title"));
            }
            o.addProperty("group_name", String.join(",", names));
            return ok("", o);
        });
        routes.put("EditGroup", f -> {
            JsonObject g = store.find("wisdom_groups", "id", f.get("id"));
            if (g == null) return fail("方向不存在");
            if (f.getOrDefault("title", "").trim().isEmpty()) return fail("请输入方向名称");
            for (String k : new String[]{"title", "road", "content"}) g.addProperty(k, f.getOrDefault(k, "").trim());
            // 未选新方位角、未选危险方向时保留原来的
            for (String k : new String[]{"position", "direction"}) {
                if (!f.getOrDefault(k, "").isEmpty()) g.addProperty(k, f.get(k));
            }
            return ok("修改成功", "");
        });

        // 点位表单：省市区、景区、讲述点、围栏点、图片
        routes.put("GetShopAreaList", f -> {
            JsonArray provinces = new JsonArray();
            for (JsonObject p : store.regionChildren("0")) {
                JsonArray cities = new JsonArray();
                for (JsonObject c : store.regionChildren(str(p, "code"))) {
                    JsonArray areas = new JsonArray();
                    for (JsonObject a : store.regionChildren(str(c, "code"))) areas.add(named(a, null));
                    cities.add(named(c, areas));
                }
                provinces.add(named(p, cities));
            }
            return ok("", provinces);
        });
        routes.put("GetScenic", f -> {
            JsonObject province = store.regionByName(null, f.getOrDefault("atprovince", ""));
            JsonObject city = province == null ? null : store.regionByName(province, f.getOrDefault("atcity", ""));
            JsonObject area = city == null ? null : store.regionByName(city, f.getOrDefault("atarea", ""));
            JsonArray list = new JsonArray();
            for (JsonObject s : store.rows("scenics")) {
                if (area != null && str(s, "area_code").equals(str(area, "code"))) list.add(s);
            }
            return ok("", list);
        });
        routes.put("GetSpotList", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.rows("spots")) {
                if (str(s, "scenic_id").equals(f.get("scenic_id"))) list.add(s);
            }
            return ok("", list);
        });
        routes.put("AddBiaoshi", f -> {
            if (store.find("scenics", "id", f.get("scenic_id")) == null) return fail("请选择景区");
            if (f.get("spot_id") != null && store.find("spots", "id", f.get("spot_id")) == null) return fail("讲述点不存在");
            if (f.getOrDefault("title", "").trim().isEmpty()) return fail("请输入名称");
            if (Double.isNaN(parse(f.get("scope")))) return fail("请输入围栏范围");
            JsonObject m = new JsonObject();
            for (String k : new String[]{"scenic_id", "spot_id", "scope", "title", "logo", "lng", "lat"}) {
                m.addProperty(k, f.getOrDefault(k, "").trim());
            }
            store.add("marks", m);
            return ok("添加成功", "");
        });
        routes.put("UploadImage", f -> {
            String name = f.getOrDefault("file", "");
            if (name.isEmpty()) return fail("请选择图片");
            JsonObject up = new JsonObject();
            up.addProperty("name", "upload/" + StandInServer.now() + "_" + name);
            store.add("uploads", up);
            return ok("上传成功", str(up, "name"));
        });

        // 智慧厕所、停车场
        routes.put("GetNearbyToilet", f -> ok("", points(near(store.rows("toilets"), f, parse(f.get("scope")) * 1000))));
        routes.put("GetNearbyCar", f -> ok("", points(near(store.rows("parkings"), f, parse(f.get("scope")) * 1000))));
        routes.put("GetToiletByID", f -> {
            JsonObject t = store.find("toilets", "id", f.get("id"));
            return t == null ? fail("厕所不存在") : ok("", t);
        });
        routes.put("GetCarByID", f -> {
            JsonObject p = store.find("parkings", "id", f.get("id"));
            return p == null ? fail("停车场不存在") : ok("", p);
        });

        // 人居档案：环境数据、文明档案
        routes.put("GetMonitorings", f -> monitorings(store, store.find("monitorings", "id", f.get("uid"))));
        routes.put("GetArchives", f -> archives(store, f));
    }

    /** The rows within range metres of the asker's lng/lat, nearest first, each a copy with "distance". */
    private static List<JsonObject> near(List<JsonObject> rows, Map<String, String> f, double range) {
        double lng = parse(f.get("lng")), lat = parse(f.get("lat"));
        List<JsonObject> found = new ArrayList<>();
        if (Double.isNaN(lng) || Double.isNaN(lat) || Double.isNaN(range)) return found;
        for (JsonObject r : rows) {
            double d = metres(lat, lng, parse(str(r, "lat")), parse(str(r, "lng")));
            if (d <= range) {
                JsonObject o = r.deepCopy();
                o.addProperty("distance", d);
                found.add(o);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return found;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonArray points(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = pick(r, "id", "name", "address");
            o.addProperty("lat", parse(str(r, "lat")));
            o.addProperty("lng", parse(str(r, "lng")));
            list.add(o);
        }
        return list;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(row, k));
        return o;
    }

    private static JsonObject named(JsonObject region, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(region, "name"));
        if (children != null) o.add("list", children);
        return o;
    }

    // ---- environment monitoring ----

    private static JsonObject monitorings(Store store, JsonObject site) {
        if (site == null) return fail("没有监测点");
        List<JsonObject> path = store.regionPath(str(site, "village_code"));
        String village = str(path.get(4), "name"), town = str(path.get(3), "name");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"address", "logo", "max", "fen"}) d.addProperty(k, str(site, k));
        d.addProperty("name", str(site, "people"));
        d.addProperty("score", site.getAsJsonArray("day").get(0).getAsString());
        long now = System.currentTimeMillis() / 1000;
        JsonObject riqi = new JsonObject();
        String[] spans = {"day", "week", "month"};
        long[] steps = {DAY, 7 * DAY, 30 * DAY};
        for (int s = 0; s < spans.length; s++) {
            JsonArray list = new JsonArray();
            JsonArray vals = site.getAsJsonArray(spans[s]);
            for (int i = 0; i < vals.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("val", vals.get(i).getAsString());
                o.addProperty("time", String.valueOf(now - i * steps[s]));
                o.addProperty("riqi", String.valueOf(now - i * steps[s]));
                o.addProperty("avillage", village);
                list.add(o);
            }
            riqi.add(spans[s], list);
        }
        d.add("riqi", riqi);
        d.add("huanjin", site.get("huanjin"));
        d.add("qi", site.get("qi"));
        JsonArray city = new JsonArray();
        for (JsonObject m : store.rows("monitorings")) {
            JsonObject o = new JsonObject();
            o.addProperty("city", str(store.regionPath(str(m, "village_code")).get(4), "name"));
            o.addProperty("air_pm25", str(m, "pm25"));
            city.add(o);
        }
        d.add("city", city);
        // 村在镇里的排名、镇在县市里的排名（按今日得分，镇取其监测点的平均分）
        String code = str(site, "village_code");
        d.add("avillage", ranking(village, town, str(site, "logo"), score(site, 0) - score(site, 1),
                rank(store, code.substring(0, 9), 12, score(site, 0))));
        double townScore = townScore(store, code.substring(0, 9), 0);
        d.add("astreet", ranking(town, str(path.get(2), "name"), "", townScore - townScore(store, code.substring(0, 9), 1),
                rank(store, code.substring(0, 6), 9, townScore)));
        return ok("", d);
    }

    private static double score(JsonObject site, int daysAgo) {
        JsonArray day = site.getAsJsonArray("day");
        return parse(day.get(Math.min(daysAgo, day.size() - 1)).getAsString());
    }

    /** Average of the given day's scores of the sites in this town (street code). */
    private static double townScore(Store store, String street, int daysAgo) {
        double sum = 0;
        int n = 0;
        for (JsonObject m : store.rows("monitorings")) {
            if (str(m, "village_code").startsWith(street)) {
                sum += score(m, daysAgo);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** 1 + how many villages (len 12) or towns (len 9) under prefix score above this one. */
    private static int rank(Store store, String prefix, int len, double score) {
        List<String> above = new ArrayList<>();
        for (JsonObject m : store.rows("monitorings")) {
            String code = str(m, "village_code").substring(0, len);
            double s = len == 12 ? score(m, 0) : townScore(store, code, 0);
            if (code.startsWith(prefix) && s > score && !above.contains(code)) above.add(code);
        }
        return above.size() + 1;
    }

    private static JsonObject ranking(String name, String within, String logo, double change, int ranking) {
        JsonObject o = new JsonObject();
        o.addProperty("cun", name);
        o.addProperty("zhen", within);
        o.addProperty("logo", logo);
        o.addProperty("change", (change > 0 ? "+" : "") + (change == Math.rint(change) ? String.valueOf((long) change) : String.format("%.1f", change)));
        o.addProperty("ranking", String.valueOf(ranking));
        return o;
    }

    // ---- civilization archives ----

    private static JsonObject archives(Store store, Map<String, String> f) {
        JsonObject u = store.user(f.get("uid"));
        if (u == null) return fail("用户不存在");
        String village = f.getOrDefault("rid", "").isEmpty() ? str(u, "village_code") : f.get("rid");
        String town = f.getOrDefault("lid", "").isEmpty() ? village.substring(0, Math.min(9, village.length())) : f.get("lid");
        JsonObject own = store.find("archives", "village_code", village);
        if (own == null) return fail("暂无档案");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject a : store.rows("archives")) {
            if (str(a, "village_code").startsWith(town)) ranked.add(a);
        }
        ranked.sort(Comparator.comparingInt(a -> -total(a)));
        JsonArray list = new JsonArray();
        for (JsonObject a : ranked) list.add(archive(store, a, ranked.indexOf(a) + 1, "alter", "people"));
        JsonObject d = new JsonObject();
        d.add("info", archive(store, own, ranked.indexOf(own) + 1));
        d.add("list", list);
        // 左边选镇，右边选镇里的村
        JsonArray select = new JsonArray();
        for (JsonObject street : store.regionChildren(str(u, "area_code"))) {
            JsonArray villages = new JsonArray();
            for (JsonObject v : store.regionChildren(str(street, "code"))) villages.add(option(v, 2, null));
            select.add(option(street, 1, villages));
        }
        d.add("select", select);
        JsonArray tu = new JsonArray();
        for (JsonElement e : own.getAsJsonArray("tu")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("name", "得分");
            t.addProperty("percentage", parse(str(t, "score")) / t.get("pt_score").getAsDouble());
            tu.add(t);
        }
        d.add("tu", tu);
        return ok("", d);
    }

    private static int total(JsonObject archive) {
        int sum = 0;
        for (JsonElement e : archive.getAsJsonArray("tu")) sum += num(str(e.getAsJsonObject(), "score"), 0);
        return sum;
    }

    private static JsonObject archive(Store store, JsonObject a, int ranking, String... more) {
        List<JsonObject> path = store.regionPath(str(a, "village_code"));
        JsonObject o = pick(a, "logo", "address");
        for (String k : more) o.addProperty(k, str(a, k));
        o.addProperty("name", path == null ? "" : str(path.get(path.size() - 1), "name"));
        o.addProperty("score", String.valueOf(total(a)));
        o.addProperty("ranking", String.valueOf(ranking));
        return o;
    }

    private static JsonObject option(JsonObject region, int types, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(region, "code"));
        o.addProperty("name", str(region, "name"));
        o.addProperty("types", types);
        if (list != null) o.add("list", list);
        return o;
    }
}
