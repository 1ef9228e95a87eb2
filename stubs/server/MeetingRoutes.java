/* Stand-in server (see StandInServer): the routes of the meetings (J11-J15). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class MeetingRoutes {

    private MeetingRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
