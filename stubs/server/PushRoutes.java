/* Stand-in server (see StandInServer): the routes of the push messages, radio, plans and loudspeakers (J22-J27). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
