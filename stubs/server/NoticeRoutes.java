/* Stand-in server (see StandInServer): the routes of the news and notices (J9, J16-J21). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class NoticeRoutes {

    private NoticeRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
