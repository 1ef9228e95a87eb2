/* Stand-in server (see StandInServer): the routes of the service hub, profile, permissions, reports and feedback (J35-J40). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
