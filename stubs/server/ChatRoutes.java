/* Stand-in server (see StandInServer): the routes of the chat and work groups (J31-J34). */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(Map<String, Function<Map<String, String>, JsonObject>> routes, Store store) {
    }
}
