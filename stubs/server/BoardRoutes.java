/* Stand-in server (see StandInServer): the routes of the big-room and suggestion boards (J28-J30). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class BoardRoutes {

    private BoardRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
