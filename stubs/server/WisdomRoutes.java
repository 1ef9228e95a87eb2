/* Stand-in server (see StandInServer): the routes of the wisdom village (J47-J52). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class WisdomRoutes {

    private WisdomRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
