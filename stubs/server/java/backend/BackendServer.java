// Stand-in for the app's backend (the driver API under <base>/<path>): a JDK HttpServer on 127.0.0.1 that answers
// the paths HttpDataSourceImpl posts with the envelope {"code":..,"msg":..,"data":..}. State is kept in memory,
// seeded from server-seed.json beside it; a session cookie, sent at login, ties calls to the driver who logged in.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final int OK = 200, NOT_LOGGED_IN = 4001, WRONG_ACCOUNT = 4002, WRONG_CODE = 4003, BAD_REQUEST = 400;

    /** One API path: the driver of the session (null when none) and the JSON body in, an envelope out. */
    public interface Handler {
        JsonObject handle(Session session, JsonObject body);
    }

    /** A cookie-bound session; phone is null until login succeeds. */
    public static class Session {
        public String phone;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final JsonObject state;
    /** Where the stand-in is reached ("http://127.0.0.1:port/"): the API under api/, uploaded files under upload/. */
    String root;
    /** The placeholder picture of the seed's photos, copied out once. */
    private File placeholder;
    private HttpServer server;

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server-seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("server-seed.json missing", e);
        }
        new RegisterPaths(this);
        new DriverPaths(this);
        new WalletPaths(this);
        new OrderPaths(this);
        new CommonPaths(this);
        handlers.put("common/getSmsCode", (s, b) -> {
            // 4 digits: the app's code fields take 4
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(str(b, "phone"), code);
            return ok(null);
        });
        handlers.put("validateSmsCode", (s, b) -> codeMatches(b) ? ok(null) : error(WRONG_CODE, "验证码错误"));
        handlers.put("isRegister", (s, b) -> ok(new JsonPrimitive(findDriver(str(b, "phone")) != null)));
        handlers.put("register", this::register);
        handlers.put("common/forgetPassword", (s, b) -> {
            JsonObject driver = findDriver(str(b, "phone"));
            if (driver == null) return error(WRONG_ACCOUNT, "该手机号未注册");
            if (!codeMatches(b)) return error(WRONG_CODE, "验证码错误");
            if (str(b, "password") == null) return error(BAD_REQUEST, "请输入密码");
            smsCodes.remove(str(b, "phone"));
            driver.addProperty("password", str(b, "password"));
            return ok(null);
        });
        handlers.put("login", this::login);
        handlers.put("logout", (s, b) -> {
            s.phone = null;
            return ok(null);
        });
        handlers.put("isLogin", (s, b) -> s.phone == null ? error(NOT_LOGGED_IN, "请先登录") : ok(null));
        handlers.put("isRegisterService", authed((s, b) -> {
            JsonObject data = new JsonObject();
            boolean approved = false;
            for (JsonElement type : driver(s).getAsJsonArray("typeList")) approved |= type.getAsJsonObject().get("status").getAsInt() == 1;
            data.addProperty("status", approved ? 5007 : 0);
            return ok(data);
        }));
        handlers.put("getRegistedType", authed((s, b) -> {
            JsonObject data = new JsonObject();
            data.add("typeList", driver(s).get("typeList"));
            return ok(data);
        }));
    }

    /** Starts on a free port of 127.0.0.1; returns the base URL the app is pointed at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::serve);
        server.createContext("/upload/", exchange -> CommonPaths.serve(this, exchange));
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        serveSeedPhotos();
        server.start();
        return root + "api/";
    }

    /** Each seeded photo path ("upload/...") becomes the URL the stand-in serves it at, showing the placeholder picture. */
    synchronized void serveSeedPhotos() throws IOException {
        if (placeholder == null) {
            placeholder = File.createTempFile("seed-photo", ".png");
            placeholder.deleteOnExit();
            try (InputStream in = BackendServer.class.getResourceAsStream("/seed-photo.png")) {
                Files.copy(in, placeholder.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Paths.obj(state, "uploads");
        serveSeedPhotos(state);
    }

    private void serveSeedPhotos(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) serveSeedPhotos(x);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().startsWith("upload/")) {
                f.setValue(new JsonPrimitive(root + f.getValue().getAsString()));
                JsonObject file = new JsonObject();
                file.addProperty("file", placeholder.getPath());
                Paths.obj(state, "uploads").add(f.getValue().getAsString(), file);
            } else {
                serveSeedPhotos(f.getValue());
            }
        }
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The last SMS code sent to a phone, as the phone itself would receive it. */
    public String smsOutbox(String phone) {
        return smsCodes.get(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Handler handler = handlers.get(path);
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        JsonObject reply;
        int status = 200;
        if (handler == null) {
            status = 404;
            reply = error(404, "no such path: " + path);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : CommonPaths.multipart(exchange.getRequestHeaders().getFirst("Content-Type"), raw);
            synchronized (this) {
                Session session = session(exchange);
                reply = handler.handle(session, body);
                // a session is kept (and its cookie sent) once someone logs in on it, so that the answer to a
                // cookie-less call still in flight cannot replace a logged-in client's cookie
                if (session.phone != null && !sessions.containsValue(session)) {
                    String id = Long.toHexString(random.nextLong());
                    sessions.put(id, session);
                    exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + id + "; Path=/");
                }
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Session session(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION") && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        return new Session();
    }

    private JsonObject login(Session session, JsonObject body) {
        String phone = str(body, "phone"), password = str(body, "password"), smsCode = str(body, "smsCode");
        JsonObject driver = findDriver(phone);
        if (smsCode != null && !smsCode.isEmpty()) {
            if (driver == null || !smsCode.equals(smsCodes.get(phone))) return error(WRONG_CODE, "验证码错误");
            smsCodes.remove(phone);
        } else if (driver == null || password == null || !password.equals(str(driver, "password"))) {
            return error(WRONG_ACCOUNT, "账号或密码错误");
        }
        session.phone = phone;
        return ok(driver.get("login"));
    }

    /** The body's smsCode is the last one issued to its phone; the code stays valid until used by a change. */
    private boolean codeMatches(JsonObject body) {
        String code = str(body, "smsCode");
        return code != null && code.equals(smsCodes.get(str(body, "phone")));
    }

    /** A new driver with the password, one registration type entry per seeded type, none applied for yet (3). */
    private JsonObject register(Session session, JsonObject body) {
        String phone = str(body, "phone"), password = str(body, "password");
        if (findDriver(phone) != null) return error(BAD_REQUEST, "该手机号已注册");
        if (!codeMatches(body)) return error(WRONG_CODE, "验证码错误");
        if (password == null || password.isEmpty()) return error(BAD_REQUEST, "请输入密码");
        smsCodes.remove(phone);
        long driverId = 10000;
        for (JsonElement e : state.getAsJsonArray("drivers")) {
            driverId = Math.max(driverId, e.getAsJsonObject().getAsJsonObject("login").get("driverId").getAsLong());
        }
        JsonObject login = new JsonObject();
        login.addProperty("driverId", driverId + 1);
        login.addProperty("phone", phone);
        JsonArray typeList = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("serviceTypes")) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            type.addProperty("status", 3);
            type.addProperty("remark", "未注册");
            typeList.add(type);
        }
        JsonObject driver = new JsonObject();
        driver.addProperty("phone", phone);
        driver.addProperty("password", password);
        driver.add("login", login);
        driver.add("typeList", typeList);
        state.getAsJsonArray("drivers").add(driver);
        return ok(null);
    }

    /** Wraps a handler that needs a logged-in driver; others get the code that sends the app to login. */
    Handler authed(Handler handler) {
        return (s, b) -> s.phone == null ? error(NOT_LOGGED_IN, "请先登录") : handler.handle(s, b);
    }

    JsonObject driver(Session session) {
        return findDriver(session.phone);
    }

    JsonObject findDriver(String phone) {
        for (JsonElement e : state.getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = error(OK, "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
