// Stand-in for the shop's REST server, used by the tests and the start command.
// A small working shop server (JDK HttpServer + Gson) on 127.0.0.1 with in-memory state seeded
// from /shop-data.json. Answers use the app's envelope {"code","message","data"}; HTTP status is
// always 200. Endpoints live in the ROUTES table ("METHOD path" -> handler), one class per area.
// GET /files/... answers raw bytes instead (uploads, generated images for the seed's paths) or 404;
// the answers name those files by whole addresses on this server.
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
    /** A handler: returns the envelope's data (or a Reply to also set the message). */
    interface Route {
        Object handle(Req r);
    }

    /** Data plus a success message other than the default. */
    static final class Reply {
        final Object data;
        final String message;

        Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    static Reply reply(Object data, String message) {
        return new Reply(data, message);
    }

    /** "METHOD path" (path as in ApiPublicServer, no leading slash) -> handler. */
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        AccountRoutes.addTo(ROUTES);
        MemberRoutes.addTo(ROUTES);
        ConfigRoutes.addTo(ROUTES);
        HomeRoutes.addTo(ROUTES);
        ProductRoutes.addTo(ROUTES);
        CartRoutes.addTo(ROUTES);
        AddressRoutes.addTo(ROUTES);
        OrderRoutes.addTo(ROUTES);
        ActivityRoutes.addTo(ROUTES);
        AccountEditRoutes.addTo(ROUTES);
        UploadRoutes.addTo(ROUTES);
        PointsRoutes.addTo(ROUTES);
        StoreRoutes.addTo(ROUTES);
        FakeRoutes.addTo(ROUTES);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static ShopServer shared;

    private final ShopState state = new ShopState();
    private final HttpServer http;
    private final ExecutorService pool;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        state.baseUrl = baseUrl();
        state.reset();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** A new server on 127.0.0.1 with an ephemeral port and fresh seeded state. */
    public static ShopServer start() {
        return start(0);
    }

    /** A new server on 127.0.0.1:port (0 = ephemeral) with fresh seeded state. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop stub server", e);
        }
    }

    /** The process-wide server, started on first use; its start sets System property shop.api.url. */
    public static synchronized ShopServer shared() {
        if (shared == null) {
            shared = start();
            System.setProperty("shop.api.url", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (ShopServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** Drops all changes, sessions and codes: back to the seed. */
    public void reset() {
        state.reset();
    }

    // ---- read helpers for tests ----

    /** The last SMS code "sent" to phone by captcha/auth, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    /** True when code is phone's pending SMS code; a matching code is used up. */
    public boolean checkCaptcha(String phone, String code) {
        return state.checkCaptcha(phone, code);
    }

    /** A copy of the stored member with that phone (password is md5 hex), or null. */
    public JsonObject member(String phone) {
        synchronized (state) {
            JsonObject m = state.memberByPhone(phone);
            return m == null ? null : m.deepCopy();
        }
    }

    /** A new session token for the member with that phone, as login would give; null if unknown. */
    public String loginAs(String phone) {
        synchronized (state) {
            JsonObject m = state.memberByPhone(phone);
            return m == null ? null : state.newSession(m);
        }
    }

    /**
     * A one-time code for the member with that phone, as WeChat hands the app after the member
     * authorises; scshop/wechat/open-token exchanges it for a session. Null if the phone is unknown.
     */
    public String wechatCode(String phone) {
        synchronized (state) {
            JsonObject m = state.memberByPhone(phone);
            return m == null ? null : state.newWechatCode(m);
        }
    }

    /** Marks the order paid, as the payment provider's callback would: isPay 1, orderStatus 2 (wait ship). */
    public void payOrder(String orderCode) {
        synchronized (state) {
            JsonObject o = state.orders.get(orderCode);
            if (o == null) throw new IllegalArgumentException("no order " + orderCode);
            OrderRoutes.pay(state, o);
        }
    }

    /**
     * A copy of the stored order (OrderMain fields such as orderCode, memberId, orderStatus, isPay,
     * totalMoney; store orders also orderFrom 2 and storeId; plus items [{skuId, quantity,
     * retailPrice, commentStatus}]), or null.
     */
    public JsonObject order(String orderCode) {
        synchronized (state) {
            JsonObject o = state.orders.get(orderCode);
            return o == null ? null : o.deepCopy();
        }
    }

    // ---- shared helpers for handlers ----

    /** A PaginationEntity page of all (page is 1-based). */
    static JsonObject page(JsonArray all, int page, int pageSize, JsonElement ex) {
        if (page < 1) page = 1;
        if (pageSize < 1) pageSize = 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("page", page);
        p.addProperty("pageSize", pageSize);
        p.addProperty("pageTotal", (all.size() + pageSize - 1) / pageSize);
        p.addProperty("total", all.size());
        p.add("ex", ex == null ? new JsonObject() : ex);
        return p;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        if ("GET".equalsIgnoreCase(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(ex);
            return;
        }
        JsonObject out = new JsonObject();
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Route route = ROUTES.get(method + " " + path);
            if (route == null) throw new ShopError(404, "接口不存在: " + method + " " + path);
            String token = ex.getRequestHeaders().getFirst("token");
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = Multipart.isMultipart(contentType) ? new JsonObject() : parseBody(raw);
            Req r = new Req(state, method, path, parseForm(ex.getRequestURI().getRawQuery()), body, token,
                    Multipart.parse(contentType, raw));
            Object result;
            synchronized (state) {
                result = route.handle(r);
            }
            String message = "成功";
            if (result instanceof Reply) {
                message = ((Reply) result).message;
                result = ((Reply) result).data;
            }
            out.addProperty("code", 200);
            out.addProperty("message", message);
            out.add("data", GSON.toJsonTree(result));
        } catch (ShopError e) {
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
            out.add("data", null);
        } catch (RuntimeException e) {
            out.addProperty("code", 500);
            out.addProperty("message", "服务器错误: " + e);
            out.add("data", null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET /files/...: the stored bytes (see UploadRoutes.file), else HTTP 404. */
    private void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] bytes;
        boolean uploaded;
        synchronized (state) {
            bytes = UploadRoutes.file(state, path);
            uploaded = state.files.containsKey(path);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", uploaded ? UploadRoutes.contentType(path) : "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        if (!text.startsWith("{")) { // form-encoded body
            JsonObject o = new JsonObject();
            parseForm(text).forEach(o::addProperty);
            return o;
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ShopError.bad("请求格式错误");
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Runs a server until killed: java stubs.shop.ShopServer [port] */
    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("shop.api.url", s.baseUrl());
        System.out.println("shop stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
