// Part of the backend stand-in (see BackendServer): what the groups of paths share. Each group registers its paths on
// the server; a path reads and changes the state seeded from server-seed.json and answers with the envelope.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

abstract class Paths {
    /** Codes the app knows: 7003 refused order step (shown), 7005 unfinished order, 5011 not approved, 5002 offline. */
    static final int NOT_FOUND = 7001, ILLEGAL = 7003, UNFINISHED = 7005, NO_MONEY = 7006, NOT_APPROVED = 5011, OFFLINE = 5002,
            NO_PUSH = 401, INVALID = BackendServer.BAD_REQUEST;
    private static final Pattern TIME = Pattern.compile("now((?:[+-]\\d+[dhm])*)");
    private static final Pattern STEP = Pattern.compile("([+-])(\\d+)([dhm])");

    final BackendServer server;
    final JsonObject state;

    /** A refused request: its code and message go out in the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One path's work: the session, its driver (null when logged out) and the body in, the reply's data out. */
    interface Call {
        JsonElement call(BackendServer.Session s, JsonObject me, JsonObject b);
    }

    Paths(BackendServer server) {
        this.server = server;
        this.state = server.state;
        if (!state.has("seededAt")) {
            resolveTimes(state);
            state.addProperty("seededAt", now());
        }
    }

    /** A path for a logged-in driver. */
    void on(String path, Call c) {
        server.handlers.put(path, server.authed(open(c)));
    }

    /** A path anyone may post. */
    void open(String path, Call c) {
        server.handlers.put(path, open(c));
    }

    private BackendServer.Handler open(Call c) {
        return (s, b) -> {
            try {
                return BackendServer.ok(c.call(s, s.phone == null ? null : server.driver(s), b));
            } catch (Fail f) {
                return BackendServer.error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                return BackendServer.error(500, "服务器内部错误：" + e);
            }
        };
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    // ---- reading values ----
    static String s(JsonObject o, String k) {
        return o == null ? null : BackendServer.str(o, k);
    }

    static boolean has(JsonObject o, String k) {
        String v = s(o, k);
        return v != null && !v.isEmpty();
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0;
    }

    static int i(JsonObject o, String k, int def) {
        return has(o, k) ? o.get(k).getAsInt() : def;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** The objects of a list, filtered. */
    static List<JsonObject> list(JsonObject o, String k, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonObject o, String k, String idKey, String id) {
        for (JsonObject x : list(o, k, x -> true)) if (String.valueOf(id).equals(s(x, idKey))) return x;
        return null;
    }

    /** The next id of a list: one above the largest there. */
    static long nextId(JsonArray items, String idKey) {
        long max = 0;
        for (JsonElement e : items) max = Math.max(max, l(e.getAsJsonObject(), idKey));
        return max + 1;
    }

    static JsonArray json(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v == null ? null : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static <T> List<T> sorted(List<T> items, Comparator<T> order) {
        return items.stream().sorted(order).collect(Collectors.toList());
    }

    static Comparator<JsonObject> newest(String timeKey) {
        return Comparator.comparingLong((JsonObject o) -> l(o, timeKey)).reversed();
    }

    /** One page of a list as the app asks for it: pageNum from 1, pageSize items (10 when not sent). */
    static <T> List<T> page(List<T> items, JsonObject b) {
        int size = Math.max(1, i(b, "pageSize", 10)), from = (Math.max(1, i(b, "pageNum", 1)) - 1) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    /** Items (newest first) grouped by calendar day: each group gets the day's label and/or start, and its items. */
    static JsonArray byDay(List<JsonObject> items, String timeKey, String labelKey, String stampKey, String listKey) {
        JsonArray days = new JsonArray();
        JsonObject cur = null;
        String curDay = null;
        for (JsonObject it : items) {
            long t = l(it, timeKey);
            if (!day(t).equals(curDay)) {
                curDay = day(t);
                cur = new JsonObject();
                if (labelKey != null) cur.addProperty(labelKey, curDay);
                if (stampKey != null) cur.addProperty(stampKey, dayStart(t));
                cur.add(listKey, new JsonArray());
                days.add(cur);
            }
            cur.getAsJsonArray(listKey).add(it.deepCopy());
        }
        return days;
    }

    // ---- time and numbers ----
    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Great-circle distance in km (the spherical formula the AMap stand-in uses too). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Seed times are written relative to the start ("now", "now-2d", "now+1d3h", "now-90m") and become epoch ms. */
    static void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int n = 0; n < a.size(); n++) {
                Long t = time(a.get(n));
                if (t != null) a.set(n, new JsonPrimitive(t));
                else resolveTimes(a.get(n));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                Long t = time(en.getValue());
                if (t != null) en.setValue(new JsonPrimitive(t));
                else resolveTimes(en.getValue());
            }
        }
    }

    private static Long time(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return null;
        Matcher m = TIME.matcher(v.getAsString());
        if (!m.matches()) return null;
        long t = now();
        for (Matcher st = STEP.matcher(m.group(1)); st.find(); ) {
            long unit = st.group(3).equals("d") ? 86400000L : st.group(3).equals("h") ? 3600000L : 60000L;
            t += (st.group(1).equals("-") ? -1 : 1) * Long.parseLong(st.group(2)) * unit;
        }
        return t;
    }

    // ---- the driver ----
    static long driverId(JsonObject me) {
        return l(me.getAsJsonObject("login"), "driverId");
    }

    /** The driver's service type entry (typeList: status 0 under review, 1 approved, 2 rejected, 3 not registered). */
    static JsonObject type(JsonObject me, int type) {
        return find(me, "typeList", "type", String.valueOf(type));
    }

    static boolean approved(JsonObject me) {
        return !list(me, "typeList", t -> i(t, "status", 3) == 1).isEmpty();
    }

    List<JsonObject> orders(Predicate<JsonObject> keep) {
        return list(state, "orders", keep);
    }

    List<JsonObject> myOrders(JsonObject me, Predicate<JsonObject> keep) {
        long id = driverId(me);
        return orders(o -> l(o, "driverId") == id && keep.test(o));
    }

    /** The order of the body's orderId, which must be this driver's (or, when open is true, one nobody has taken). */
    JsonObject order(JsonObject me, JsonObject b, boolean open) {
        JsonObject o = find(state, "orders", "orderId", s(b, "orderId"));
        if (o == null || !(l(o, "driverId") == driverId(me) || open && !has(o, "driverId"))) throw fail(NOT_FOUND, "订单不存在");
        return o;
    }

    /** Orders being served: accepted real-time ones and every order whose trip has begun, up to settlement. */
    static boolean running(JsonObject o) {
        int st = i(o, "status", 0);
        return st == 11 || st >= 21 && st <= 51;
    }
}
