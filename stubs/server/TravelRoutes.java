/* Stand-in server (see StandInServer): the routes of the trip notes. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StandInServer.fail;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.str;

/**
 * Tables: spot_materials (a spot's explanation and media, as the tourism routes keep them: spot_id and the
 * lists content, audio, images, video of {id, title, filename, audio_leng}), travels (a trip note as
 * AddProduce prepared it for sharing: id, uid, name, spot_id, per spot its texts and media, and
 * img_array/audio_array/video_array: key -> name of each file still on the phone, to come by
 * UploadsTravels), travel_uploads (the files received: travel_id, field, file, time).
 */
final class TravelRoutes {

    private TravelRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
        // 更多音频、更多文字: the clips and texts a spot's note can take
        routes.put("GetAudioMaterial", f -> ok("", media(store, f.get("spot_id"), "audio")));
        routes.put("GetContentMaterial", f -> ok("", media(store, f.get("spot_id"), "content")));

        // 合成游记分享: the trip note is kept, with a key for each file still on the phone (the old home uploads them)
        routes.put("AddProduce", f -> {
            if (store.user(f.get("uid")) == null) return fail("用户不存在");
            if (f.getOrDefault("name", "").trim().isEmpty()) return fail("请输入游记名称");
            if (f.getOrDefault("spot_id", "").trim().isEmpty()) return fail("请选择景点");
            JsonObject travel = new JsonObject();
            travel.addProperty("uid", f.get("uid"));
            travel.addProperty("name", f.get("name"));
            travel.addProperty("spot_id", f.get("spot_id"));
            travel.addProperty("time", now());
            store.add("travels", travel);
            String id = str(travel, "id");
            JsonArray spots = new JsonArray();
            List<String> images = new ArrayList<>();
            List<String> audio = new ArrayList<>();
            List<String> video = new ArrayList<>();
            String content = "";
            String image = "";
            for (String spotId : f.get("spot_id").split(",")) {
                JsonObject s = new JsonObject();
                s.addProperty("spot_id", spotId);
                for (String key : new String[]{"title", "content", "audio", "audio_title", "video", "images", "scenic_id", "address", "riqi"}) {
                    s.addProperty(key, value(f.get(key), spotId));
                }
                spots.add(s);
                if (content.isEmpty()) content = str(s, "content");
                for (String file : str(s, "images").split(",")) {
                    if (image.isEmpty()) image = file;
                    if (onPhone(file)) images.add(file);
                }
                if (onPhone(str(s, "audio"))) audio.add(str(s, "audio"));
                if (onPhone(str(s, "video"))) video.add(str(s, "video"));
            }
            travel.add("spots", spots);
            // the app pairs the i-th key with the i-th file, its picture list taken in reverse
            JsonObject imgArray = new JsonObject();
            for (int i = images.size() - 1; i >= 0; i--) imgArray.addProperty(id + "_" + i, fileName(images.get(i)));
            travel.add("img_array", imgArray);
            travel.add("audio_array", keys(id, audio));
            travel.add("video_array", keys(id, video));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", f.get("name"));
            o.addProperty("content", content);
            o.addProperty("images", image);
            o.addProperty("shareurl", "http://app.example/wap/travels/detail?id=" + id);
            o.add("img_array", imgArray);
            o.add("audio_array", travel.get("audio_array"));
            o.add("video_array", travel.get("video_array"));
            return ok("", o);
        });

    }

    /** One list (audio, content...) of a spot's materials; empty when the spot has none. */
    private static JsonArray media(Store store, String spotId, String kind) {
        JsonObject m = store.find("spot_materials", "spot_id", spotId);
        return m != null && m.has(kind) ? m.getAsJsonArray(kind).deepCopy() : new JsonArray();
    }

    /** A spot's entry of a field sent as a JSON object keyed by spot id ("" when missing). */
    private static String value(String json, String spotId) {
        if (json == null || json.trim().isEmpty()) return "";
        JsonElement e = new JsonParser().parse(json).getAsJsonObject().get(spotId);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A file the phone still holds: not empty and not the id of a file the server has. */
    private static boolean onPhone(String file) {
        return !file.isEmpty() && !file.matches("\\d+") && !file.startsWith("http");
    }

    private static String fileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static JsonObject keys(String id, List<String> files) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < files.size(); i++) o.addProperty(id + "_" + i, fileName(files.get(i)));
        return o;
    }
}
