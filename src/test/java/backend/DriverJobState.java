package backend;

import com.google.gson.JsonObject;

/** What the backend stand-in holds after a driver's job ran: the driver's record and the orders. */
public final class DriverJobState {
    private DriverJobState() {
    }

    /** Puts the state back as seeded (each test class shares one server), keeping the sessions. */
    public static void reseed(BackendServer server) throws java.io.IOException {
        JsonObject seeded = new BackendServer().state;
        synchronized (server) {
            server.state.entrySet().clear();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : seeded.entrySet()) server.state.add(e.getKey(), e.getValue());
        }
        server.serveSeedPhotos();
    }

    public static JsonObject driver(BackendServer server, String phone) {
        return server.findDriver(phone);
    }

    public static com.google.gson.JsonArray orders(BackendServer server) {
        return server.state.getAsJsonArray("orders");
    }

    public static JsonObject order(BackendServer server, long orderId) {
        return Paths.find(server.state, "orders", "orderId", String.valueOf(orderId));
    }
}
