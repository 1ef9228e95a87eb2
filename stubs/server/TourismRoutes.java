/* Stand-in server (see StandInServer): the routes of the older tourist home, maze and navigation. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.ok;
import static server.StandInServer.parse;
import static server.StandInServer.str;

/**
 * Tables: scenics (with title, shortdec, description, logo, views; lnglat), company, spot_materials (a spot's explanation
 * and media: spot_id, audio, video, images, content), traffic_projects (lng, lat, radius),
 * traffic_directions (pid, popup, information, img, width, list of points: type 0 start, 1 danger,
 * 2 line, 3 end, with gid, lng, lat, width, radius, information, apart_start_distance), traffic (the
 * vehicles seen on a project: pid, x_distance, y_distance, speed), traffic_reports, notes (a user's
 * favourite points and routes as AddNote keeps them: uid, device, lx, content = a point's JSON object
 * or a route's JSON array), spots (GPS-collected spots), travels (a trip note as its prepare call
 * answers it: id, uid, img_array, audio_array, video_array) with travel_uploads, footprints (uid, lng, lat, logo = the photo, the nearest scenic area).
 */
final class TourismRoutes {

    /** Projects this far (metres) from the position are sent; the app keeps those within their radius. */
    private static final double PROJECT_RANGE = 20000;

    private TourismRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 关于我们 (a scenic area's page, GetScenicByID, is answered with the favourites in MallRoutes)
        routes.put("getCompany", f -> store.rows("company").isEmpty() ? fail("暂无信息") : ok("", store.rows("company").get(0)));

        // 讲解与素材: a spot's explanation (GetMoren: one entry per spot id asked, comma-joined, in that order; empty lists
        // for a spot with no material) and media (GetMaterial)
        routes.put("GetMoren", f -> {
            JsonArray list = new JsonArray();
            for (String id : f.getOrDefault("spot_id", "").split(",")) {
                JsonObject m = store.find("spot_materials", "spot_id", id.trim());
                JsonObject o = new JsonObject();
                o.add("list", m != null ? m : new JsonParser().parse("{\"content\":[],\"audio\":[],\"images\":[],\"video\":[]}"));
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("GetMaterial", f -> {
            JsonObject m = store.find("spot_materials", "spot_id", f.get("spot_id"));
            return m == null ? fail("该景点暂无素材") : ok("", m);
        });

        // 智能交通: projects near the position, a project's directions, the position reported on a direction
        routes.put("TransportationProjects", f -> {
            double lng = parse(f.get("lng")), lat = parse(f.get("lat"));
            if (Double.isNaN(lng) || Double.isNaN(lat)) return fail("定位失败");
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject p : store.rows("traffic_projects")) {
                if (metres(lng, lat, p) <= PROJECT_RANGE) near.add(p);
            }
            near.sort((a, b) -> Double.compare(metres(lng, lat, a), metres(lng, lat, b)));
            return ok("", near);
        });
        routes.put("TrafficDirectionGroup", f -> {
            if (store.find("traffic_projects", "id", f.get("id")) == null) return fail("项目不存在");
            List<JsonObject> directions = new ArrayList<>();
            for (JsonObject d : store.rows("traffic_directions")) {
                if (str(d, "pid").equals(f.get("id"))) directions.add(d);
            }
            return ok("", directions);
        });
        routes.put("TrafficData", f -> {
            JsonObject d = store.find("traffic_directions", "id", f.get("group_name"));
            if (d == null) return fail("线路不存在");
            JsonObject report = new JsonObject();
            for (String key : Arrays.asList("group_name", "projectID", "deciveID", "coordinates", "speed", "direction",
                    "coordinate_direction", "lng", "lat")) {
                report.addProperty(key, f.getOrDefault(key, ""));
            }
            report.addProperty("time", now());
            store.add("traffic_reports", report);
            // the danger point of this direction nearest along the line, within its radius
            double along = parse(f.get("coordinates"));
            JsonObject danger = null;
            for (JsonElement e : d.getAsJsonArray("list")) {
                JsonObject p = e.getAsJsonObject();
                double gap = Math.abs(parse(str(p, "apart_start_distance")) - along);
                if ("1".equals(str(p, "type")) && gap <= parse(str(p, "radius"))
                        && (danger == null || gap < Math.abs(parse(str(danger, "apart_start_distance")) - along))) {
                    danger = p;
                }
            }
            if (danger == null) return ok("", null);
            JsonObject o = new JsonObject();
            o.addProperty("wid", str(d, "id") + "-" + str(danger, "gid"));
            o.addProperty("word", str(danger, "information"));
            o.addProperty("position", num(str(danger, "gid"), 0));
            o.addProperty("images", str(d, "img"));
            o.add("list", vehicles(store, str(d, "pid")));
            return ok("", o);
        });
        // 导航: favourite points and routes kept by AddNote, by user (or by device for a guest)
        routes.put("GetDotCollect", f -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : notes(store, f)) if (c.isJsonObject()) list.add(c);
            return ok("", list);
        });
        routes.put("GetRoute", f -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : notes(store, f)) if (c.isJsonArray()) list.add(c);
            return ok("", list);
        });

        // GPS 采点: a user's spots, a new spot at the position sent (a district's scenic areas: WisdomRoutes' GetScenic)
        routes.put("MySpots", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject s : store.rows("spots")) {
                if (!str(s, "uid").equals(f.get("uid"))) continue;
                JsonObject o = s.deepCopy();
                o.addProperty("scenic_name", str(store.find("scenics", "id", str(s, "scenic_id")), "name"));
                list.add(o);
            }
            return ok("", list);
        });
        routes.put("Addspot", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (store.find("scenics", "id", f.get("scenic_id")) == null) return fail("请选择景区名称");
            if (f.getOrDefault("name", "").trim().isEmpty()) return fail("请输入景点名称");
            if (Double.isNaN(parse(f.get("lng"))) || Double.isNaN(parse(f.get("lat")))) return fail("定位失败");
            JsonObject s = new JsonObject();
            for (String key : Arrays.asList("uid", "scenic_id", "name", "logo", "sea_dis_self", "lng", "lat")) {
                s.addProperty(key, f.getOrDefault(key, "").trim());
            }
            s.addProperty("time", now());
            store.add("spots", s);
            return ok("添加成功", "");
        });

        // 游记上传 (raw posts): each file of a prepared trip note, "images_/audio_/video_" + its key
        routes.put("UploadsTravels", f -> {
            int received = 0;
            for (Map.Entry<String, String> e : f.entrySet()) {
                String[] kind = e.getKey().split("_", 2);
                String array = kind[0].equals("images") ? "img_array" : kind[0].equals("audio") ? "audio_array"
                        : kind[0].equals("video") ? "video_array" : null;
                if (array == null || kind.length < 2) continue;
                JsonObject travel = null;
                for (JsonObject t : store.rows("travels")) {
                    if (t.has(array) && t.getAsJsonObject(array).has(kind[1])) travel = t;
                }
                if (travel == null) return fail("游记不存在");
                if (!str(travel.getAsJsonObject(array), kind[1]).equals(e.getValue())) return fail("文件与游记不符");
                JsonObject upload = new JsonObject();
                upload.addProperty("travel_id", str(travel, "id"));
                upload.addProperty("field", e.getKey());
                upload.addProperty("file", e.getValue());
                upload.addProperty("time", now());
                store.add("travel_uploads", upload);
                received++;
            }
            return received == 0 ? fail("请选择文件") : ok("上传成功", "");
        });
        routes.put("AddFootprint", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (f.getOrDefault("file", "").isEmpty()) return fail("请选择图片");
            if (Double.isNaN(parse(f.get("lng"))) || Double.isNaN(parse(f.get("lat")))) return fail("定位失败");
            // a footprint at the nearest scenic area, the photo as its picture (the user centre lists them)
            JsonObject footprint = new JsonObject();
            for (String key : Arrays.asList("uid", "lng", "lat")) footprint.addProperty(key, f.get(key));
            footprint.addProperty("logo", f.get("file"));
            JsonObject near = null;
            for (JsonObject sc : store.rows("scenics")) {
                if (near == null || metres(parse(f.get("lng")), parse(f.get("lat")), sc.getAsJsonObject("lnglat"))
                        < metres(parse(f.get("lng")), parse(f.get("lat")), near.getAsJsonObject("lnglat"))) near = sc;
            }
            footprint.addProperty("spot_id", str(near, "id"));
            footprint.addProperty("name", str(near, "name"));
            footprint.addProperty("scenic_name", str(near, "name"));
            footprint.addProperty("time", now());
            store.add("footprints", footprint);
            return ok("上传成功", "");
        });
    }

    /** The vehicles seen on a project, as WisdomTransportBean. */
    private static JsonArray vehicles(Store store, String pid) {
        JsonArray list = new JsonArray();
        for (JsonObject v : store.rows("traffic")) {
            if (!str(v, "pid").equals(pid)) continue;
            JsonObject o = v.deepCopy();
            o.remove("pid");
            list.add(o);
        }
        return list;
    }

    /** The parsed contents of the notes of this user (uid), or of this device for a guest (uid "0" or none). */
    private static List<JsonElement> notes(Store store, Map<String, String> f) {
        String uid = f.getOrDefault("uid", "0");
        boolean guest = uid.isEmpty() || "0".equals(uid);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject n : store.rows("notes")) {
            if (guest ? str(n, "device").equals(f.get("device")) && !str(n, "device").isEmpty() : str(n, "uid").equals(uid)) {
                out.add(new JsonParser().parse(str(n, "content")));
            }
        }
        return out;
    }

    /** Metres from (lng, lat) to a row's lng/lat (haversine). */
    private static double metres(double lng, double lat, JsonObject row) {
        double lat2 = parse(str(row, "lat")), lng2 = parse(str(row, "lng"));
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
