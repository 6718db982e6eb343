// Part of the backend stand-in (see BackendServer): the app's version check, push ids and push receipts, location
// reports and order traces, chat history, photo uploads (multipart bodies are read here, the files kept on disk and
// served at the URL the upload answers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonPaths extends Paths {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final int TRACK_POINTS = 2000;
    private static File uploads;

    CommonPaths(BackendServer server) {
        super(server);
        open("common/checkAppVersion", (s, me, b) -> obj(state, "appVersion").deepCopy());
        on("common/updatePushId", (s, me, b) -> {
            if (!has(b, "jgPushId") && !has(b, "gtPushId")) throw fail(INVALID, "推送id为空");
            me.add("push", of("jgPushId", s(b, "jgPushId"), "gtPushId", s(b, "gtPushId"), "time", now()));
            return null;
        });
        on("common/updatePushLog", (s, me, b) -> {
            if (!has(b, "uniquelyId")) throw fail(INVALID, "推送标识为空");
            arr(me, "pushLog").add(of("uniquelyId", l(b, "uniquelyId"), "type", i(b, "type", 0), "time", now()));
            return null;
        });
        on("location/updateLocation", (s, me, b) -> {
            if (!has(b, "latitude") || !has(b, "longitude")) throw fail(INVALID, "位置信息不完整");
            JsonObject at = of("lat", d(b, "latitude"), "lon", d(b, "longitude"), "orientation", i(b, "orientation", 0), "speed", d(b, "speed"),
                    "accuracy", d(b, "accuracy"), "time", now());
            me.add("location", at);
            if (DriverPaths.online(me)) keep(arr(me, "track"), at);
            if (has(b, "orderNo")) {
                JsonObject o = find(state, "orders", "orderNo", s(b, "orderNo"));
                if (o != null && l(o, "driverId") == driverId(me)) keep(arr(o, "track"), at);
            }
            return null;
        });
        on("location/saveOrderLocation", (s, me, b) -> {
            JsonObject o = has(b, "orderId") && l(b, "orderId") > 0 ? order(me, b, false) : find(state, "orders", "orderNo", s(b, "orderNo"));
            if (o == null || l(o, "driverId") != driverId(me)) throw fail(NOT_FOUND, "订单不存在");
            if (!has(b, "locationContent")) throw fail(INVALID, "轨迹为空");
            arr(o, "traces").add(of("content", s(b, "locationContent"), "time", now()));
            return null;
        });
        on("common/getChatMessage", (s, me, b) -> with("messages", json(list(me, "chatMessages", x -> true))));
        on("upload/uploadPhoto", (s, me, b) -> {
            JsonObject file = b.has("file") && b.get("file").isJsonObject() ? b.getAsJsonObject("file") : null;
            if (file == null || l(file, "size") == 0) throw fail(INVALID, "未收到文件");
            String name = s(file, "filename"), ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            JsonObject all = obj(state, "uploads");
            String url = server.root + "upload/photo/" + day(now()).replace("-", "") + "/" + driverId(me) + "_" + (all.size() + 1) + ext;
            file.addProperty("driverId", driverId(me));
            all.add(url, file);
            return of("path", url);
        });
    }

    private static void keep(JsonArray points, JsonObject at) {
        points.add(at);
        if (points.size() > TRACK_POINTS) points.remove(0);
    }

    /** The file kept for an upload's URL (null when none). */
    public static File uploadedFile(BackendServer server, String url) {
        synchronized (server) {
            JsonElement f = obj(server.state, "uploads").get(url);
            return f == null ? null : new File(s(f.getAsJsonObject(), "file"));
        }
    }

    /** Answers a GET of an upload's URL with the file kept for it (404 when none). */
    static void serve(BackendServer server, HttpExchange exchange) throws IOException {
        File f = uploadedFile(server, server.root + exchange.getRequestURI().getPath().substring(1));
        exchange.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length());
        if (f != null) Files.copy(f.toPath(), exchange.getResponseBody());
        exchange.close();
    }

    /** A multipart/form-data body as the handlers see it: each text field as a string, each file as {file, filename, size}. */
    static JsonObject multipart(String contentType, byte[] raw) {
        JsonObject body = new JsonObject();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return body;
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (!file.find()) {
                body.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                continue;
            }
            try {
                synchronized (CommonPaths.class) {
                    if (uploads == null) uploads = Files.createTempDirectory("backend-uploads").toFile();
                }
                File saved = File.createTempFile("upload", "_" + new File(file.group(1)).getName(), uploads);
                Files.write(saved.toPath(), bytes);
                body.add(name.group(1), of("file", saved.getAbsolutePath(), "filename", file.group(1), "size", bytes.length));
            } catch (IOException e) {
                throw new IllegalStateException("cannot keep the upload", e);
            }
        }
        return body;
    }
}
