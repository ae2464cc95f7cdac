/*
 * Serves the app's HTTP calls from one in-memory JSON document that start() loads from the data
 * file, so start() must run before baseUrl() or storeFile() can work. For each exchange, handle()
 * parses the query and body without holding the lock, then does the rest inside
 * synchronized(this), which serialises every read and write of db, sessions, codes and files.
 * Inside the lock it either returns a stored upload as JPEG bytes, or looks up the "token" header
 * in sessions to set the caller and tries the routes in registration order, where the first match
 * wins. A handler's return value becomes the envelope's data, a Fail becomes its own code and
 * message, and any other exception becomes code 500. The reply is sent with HTTP status 200, and
 * the outcome is carried in the envelope's code.
 */
package com.jalrolia.gamepower.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend server, which cannot be reached here: a small HTTP server on
 * 127.0.0.1 (free port) serving the endpoints that api/MainApi, GameApi, MemberApi, ArticleApi,
 * ProfileApi and api2/DiscoverApi declare and the app's jobs call. Every reply is the envelope
 * base.ApiClient reads: {"code":200,"msg":"ok","data":...}; a failure carries another code and
 * "msg" (401 not logged in, 404 unknown, 422 bad input, 601 PSN/Steam profile private).
 * State lives in memory, seeded from stubs/server/data.json (games with regional prices and price
 * history, articles, comments, circles and posts, users with wishlists, orders, points, boxes):
 * lists page (page / page_size), filter by the query the app sends, search by keyword and look up
 * by id; writes change what later reads return. A phone login code is "sent" by printing it to
 * the log (stdout), then checked. Run alone: java ... StubServer [port] [data.json].
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private final File dataFile;
    private final int wantedPort;
    private HttpServer http;
    private JsonObject db;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 10000;

    public StubServer() {
        this(new File(System.getProperty("stub.server.data", "stubs/server/data.json")), 0);
    }

    public StubServer(File dataFile, int port) {
        this.dataFile = dataFile;
        this.wantedPort = port;
        Routes.register(this);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "stubs/server/data.json"),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("stub server at " + server.baseUrl() + " (points: " + server.pointsUrl() + ")");
    }

    public synchronized void start() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Base URL for ApiConfig.baseUrl (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Base URL for ApiConfig.pointsUrl (the points service under /api/). */
    public String pointsUrl() {
        return baseUrl() + "api/";
    }

    /** What the server has printed, e.g. the verify codes it "sent". */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    /** A failure reply: the envelope with this code and msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Registers METHOD path; paths are written without a leading slash, as in the interfaces. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** One request: query, JSON / form body, multipart files, path variables and the caller. */
    final class Req {
        final String method;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<byte[]> uploads = new ArrayList<>();
        JsonObject user;
        String token;

        Req(String method) {
            this.method = method;
        }

        String str(String key) {
            if (vars.containsKey(key)) return vars.get(key);
            if (query.containsKey(key)) return query.get(key);
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String key, String def) {
            String s = str(key);
            return s == null ? def : s;
        }

        int num(String key, int def) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) return def;
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int id(String key) {
            int v = num(key, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw new Fail(422, "缺少参数 " + key);
            return v;
        }

        /** The caller, or a 401 failure. */
        JsonObject me() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        int myId() {
            return user == null ? 0 : user.get("user_id").getAsInt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String out;
        try {
            Req r = new Req(ex.getRequestMethod());
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.startsWith("/") ? raw.substring(1) : raw;
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            readBody(ex, r);
            synchronized (this) {
                if ("GET".equals(r.method) && path.startsWith("files/") && files.containsKey(path)) {
                    byte[] bytes = files.get(path);
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(200, bytes.length);
                    ex.getResponseBody().write(bytes);
                    ex.close();
                    return;
                }
                r.token = ex.getRequestHeaders().getFirst("token");
                if (r.token != null && sessions.containsKey(r.token)) r.user = user(sessions.get(r.token));
                out = dispatch(r, path.split("/"));
            }
        } catch (Exception e) {
            out = envelope(500, String.valueOf(e), JsonNull.INSTANCE);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String dispatch(Req r, String[] path) {
        for (Route route : routes) {
            r.vars.clear();
            if (route.match(r.method, path, r.vars)) {
                try {
                    Object data = route.handler.handle(r);
                    return envelope(200, "ok", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (Fail f) {
                    return envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
                } catch (Exception e) {
                    return envelope(500, String.valueOf(e), JsonNull.INSTANCE);
                }
            }
        }
        return envelope(404, "no such endpoint: " + r.method + " " + String.join("/", path), JsonNull.INSTANCE);
    }

    static String envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o.toString();
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        if (bytes.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            readMultipart(bytes, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseQuery(new String(bytes, StandardCharsets.UTF_8), form);
            for (Map.Entry<String, String> e : form.entrySet()) r.body.addProperty(e.getKey(), e.getValue());
        } else {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            JsonElement e = text.startsWith("{") ? JsonParser.parseString(text) : null;
            if (e != null) r.body = e.getAsJsonObject();
            else r.body.addProperty("raw", text);
        }
    }

    private static void readMultipart(byte[] bytes, String boundary, Req r) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            int n = headers.indexOf("name=\"");
            String name = n < 0 ? "" : headers.substring(n + 6, headers.indexOf('"', n + 6));
            if (headers.contains("filename=")) r.uploads.add(content.getBytes(StandardCharsets.ISO_8859_1));
            else r.body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- state helpers

    JsonObject db() {
        return db;
    }

    public JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        return all(name).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject find(String name, String key, int id) {
        for (JsonObject o : all(name)) if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsInt() == id) return o;
        return null;
    }

    JsonObject need(String name, String key, int id) {
        JsonObject o = find(name, key, id);
        if (o == null) throw new Fail(404, "不存在: " + name + " " + id);
        return o;
    }

    JsonObject user(int id) {
        return find("users", "user_id", id);
    }

    int newId() {
        return ++nextId;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsInt() == v) return true;
        return false;
    }

    /** Adds or removes v; returns whether it is in the array afterwards. */
    static boolean set(JsonArray a, int v, boolean on) {
        for (int k = a.size() - 1; k >= 0; k--) if (a.get(k).isJsonPrimitive() && a.get(k).getAsInt() == v) a.remove(k);
        if (on) a.add(v);
        return on;
    }

    /** Numbers from "1,2,3" (empty for a blank text). */
    static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String p : csv.replace("[", "").replace("]", "").split(",")) {
            p = p.trim();
            if (!p.isEmpty()) try {
                out.add((int) Double.parseDouble(p));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /** One page of items: page from 1, page_size (default 20). */
    static JsonArray page(List<? extends JsonElement> items, Req r) {
        int size = Math.max(1, r.num("page_size", 20));
        int from = (Math.max(1, r.num("page", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int k = from; k < Math.min(items.size(), from + size); k++) out.add(items.get(k));
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim().toLowerCase();
        for (String key : keys) if (s(o, key).toLowerCase().contains(k)) return true;
        return false;
    }

    static <T> List<T> sorted(List<T> items, Comparator<T> order) {
        List<T> out = new ArrayList<>(items);
        out.sort(order);
        return out;
    }

    static Comparator<JsonObject> desc(String key) {
        return (a, b) -> Double.compare(num(b, key), num(a, key));
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- sessions and codes

    /** Issues a verify code for the phone and "sends" it: the log is the SMS. */
    void sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(422, "手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        log("SMS to " + phone + ": verify code " + code);
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail(422, "验证码错误");
        codes.remove(phone);
    }

    String openSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    void closeSession(String token) {
        sessions.remove(token);
    }

    /** Stores an upload and returns the address it is served from. */
    String storeFile(byte[] bytes) {
        String name = "files/" + newId() + ".jpg";
        files.put(name, bytes);
        return baseUrl() + name;
    }

    /** The points service signs its bodies: md5 of the sorted key=value pairs, sign left out. */
    static void checkSign(JsonObject body) throws Exception {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("sign") || e.getValue().isJsonNull()) continue;
            pairs.add(e.getKey() + "=" + (e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        }
        Collections.sort(pairs);
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("&", pairs).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        if (!hex.toString().equals(s(body, "sign"))) throw new Fail(403, "签名错误");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new TreeMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put(String.valueOf(kv[k]), kv[k + 1]);
        return m;
    }

    static JsonObject obj(Object... kv) {
        return GSON.toJsonTree(map(kv)).getAsJsonObject();
    }

    static JsonElement tree(Object o) {
        return GSON.toJsonTree(o);
    }
}
