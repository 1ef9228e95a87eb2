/* Stand-in server (see StandInServer): the routes of the shop, orders, addresses and favourites (J10, J59-J62). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class MallRoutes {

    private MallRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
