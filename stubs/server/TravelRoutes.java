/* Stand-in server (see StandInServer): the routes of the trip notes (J57). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class TravelRoutes {

    private TravelRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
