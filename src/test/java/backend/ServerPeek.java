package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Reads the backend stand-in's state as the server holds it (what a job left on the server). */
public final class ServerPeek {
    private ServerPeek() {
    }

    public static JsonObject driver(BackendServer server, String phone) {
        return server.findDriver(phone);
    }

    public static JsonObject appVersion(BackendServer server) {
        return server.state.getAsJsonObject("appVersion");
    }

    public static JsonArray orders(BackendServer server) {
        return server.state.getAsJsonArray("orders");
    }
}
