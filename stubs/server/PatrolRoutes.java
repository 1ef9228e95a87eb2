/* Stand-in server (see StandInServer): the routes of the location, work track and patrols (J41-J46). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class PatrolRoutes {

    private PatrolRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
