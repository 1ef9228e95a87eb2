/* Stand-in server (see StandInServer): the routes of the the older tourist home, maze and navigation (J53-J56, J58). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class TourismRoutes {

    private TourismRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
