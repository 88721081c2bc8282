// Stand-in for the app's own backend: HTTP front (GraphQL at /graphql, /mobile-launch.json, push REST under /push, images, a payment page) and test hooks.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static server.Json.bool;
import static server.Json.map;
import static server.Json.obj;
import static server.Json.str;

/**
 * Start with {@code StubServer.start(port)} (port 0 picks a free one); it binds 127.0.0.1 only.
 * Files are looked up in the folder given by -Dstubserver.root, else in stubs/server of the
 * working directory or one of its parents (the folder holding schema.graphqls and data/).
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer(int port, Path root) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(root.resolve("data"));
        api = new Api(store, new Tokens(), Files.readString(root.resolve("schema.graphqls"), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, findRoot());
    }

    public static StubServer start(int port, Path root) throws IOException {
        return new StubServer(port, root);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (GraphQL at url() + "/graphql", push prefix url() + "/push"). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stub server at " + s.url() + "  (GraphQL " + s.url() + "/graphql, push " + s.url() + "/push, start banners "
                + s.url() + "/mobile-launch.json)");
        Thread.currentThread().join();
    }

    static Path findRoot() {
        String prop = System.getProperty("stubserver.root");
        if (prop != null) return Path.of(prop);
        for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("schema.graphqls")) && Files.isDirectory(p.resolve("data"))) return p;
            if (Files.exists(p.resolve("stubs/server/schema.graphqls"))) return p.resolve("stubs/server");
        }
        throw new IllegalStateException("stubs/server not found from " + Path.of("").toAbsolutePath() + "; set -Dstubserver.root");
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to the phone (digits, e.g. 79001234567), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.sentCodes.get(phone.replaceAll("\\D", ""));
        }
    }

    /** Every push-service call so far, oldest first: {path, body}. */
    public List<Map<String, Object>> pushCalls() {
        synchronized (store.pushCalls) {
            return new ArrayList<>(store.pushCalls);
        }
    }

    /** level: normal, warning or alert; text: the alert shown (null for none). */
    public void setEngineeringMode(String regionId, String level, String text) {
        synchronized (store) {
            Map<String, Object> r = store.regions.get(regionId);
            if (r == null) throw new IllegalArgumentException("no region " + regionId);
            r.put("engineeringMode", level);
            r.put("engineeringModeAlert", text);
        }
    }

    public void setNeedUpdate(boolean needUpdate, String version) {
        synchronized (store) {
            store.context.put("needUpdate", needUpdate);
            if (version != null) store.context.put("version", version);
        }
    }

    /** code: wait, failed, processing, accepted, kitchen, delivery, complete or canceled. */
    public void setOrderStatus(String orderId, String code) {
        synchronized (store) {
            Map<String, Object> o = store.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            o.put("status", Store.status(code));
        }
    }

    /** Orders placed so far (the stored maps: id, hash, total, status, items, _phone, _paymentType, ...). */
    public List<Map<String, Object>> orders() {
        synchronized (store) {
            return new ArrayList<>(store.orders.values());
        }
    }

    /** A snapshot of the user with this phone, or null. */
    public Map<String, Object> user(String phone) {
        synchronized (store) {
            Store.User u = account(phone);
            return u == null ? null : obj("uid", u.uid, "phone", u.phone, "name", u.name, "email", u.email, "birthday", u.birthday,
                    "registered", u.registered, "ref", u.ref, "invitedBy", u.invitedBy, "consents", obj("push", u.push, "sms", u.sms, "email", u.mail),
                    "bonus", u.bonus, "addresses", new ArrayList<>(u.addresses), "cards", new ArrayList<>(u.cards),
                    "orders", new ArrayList<>(u.orders), "partnerReferences", new ArrayList<>(u.partners));
        }
    }

    /** Every access token issued so far stops working ("lost authorization"); refresh tokens still work. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.revoked.addAll(store.accessSession.keySet());
        }
    }

    /** A blocked phone gets error 403 from phone and auth. */
    public void setBlocked(String phone, boolean blocked) {
        synchronized (store) {
            if (blocked) store.blocked.add(phone.replaceAll("\\D", ""));
            else store.blocked.remove(phone.replaceAll("\\D", ""));
        }
    }

    /** Seconds before a new SMS code may be asked for the same phone (default 60). */
    public void setResendLockSeconds(int seconds) {
        synchronized (store) {
            store.resendLockSeconds = seconds;
        }
    }

    /** Saves an address for the user with this phone, as an order to a new address does; returns its id. */
    public String addAddress(String phone, String name, double lat, double lng) {
        synchronized (store) {
            String id = store.nextId();
            account(phone).addresses.add(obj("id", id, "name", name,
                    "address", obj("flat", "", "house", "", "floor", "", "door", "", "comment", ""),
                    "point", obj("latitude", lat, "longitude", lng)));
            return id;
        }
    }

    /** Sets the name and e-mail the user with this phone has on the server, as an earlier profile edit would. */
    public void setProfile(String phone, String name, String email) {
        synchronized (store) {
            Store.User u = account(phone);
            u.name = name;
            u.email = email;
        }
    }

    /** The user with this phone, written with or without formatting. */
    private Store.User account(String phone) {
        return store.users.get(phone.replaceAll("\\D", ""));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String host = "http://" + (hostHeader == null ? "127.0.0.1:" + port() : hostHeader);
            if (path.equals("/graphql") && (method.equals("POST") || method.equals("GET"))) graphql(ex, host);
            else if (path.equals("/mobile-launch.json")) send(ex, 200, "application/json; charset=utf-8", Json.write(absolute(store.startBanners, host)));
            else if (path.startsWith("/img/") && path.endsWith(".png")) send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            else if (path.startsWith("/push/") && method.equals("POST")) push(ex, path);
            else if (path.startsWith("/pay/")) pay(ex, path.substring(5), query(ex));
            else if (path.equals("/")) send(ex, 200, "text/plain; charset=utf-8", "Stand-in backend: POST /graphql, GET /mobile-launch.json, POST /push/...");
            else send(ex, 404, "text/plain; charset=utf-8", "not found: " + method + " " + path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** POST {operationName, variables, query}; GET ?query=&operationName=&variables= works too. */
    private void graphql(HttpExchange ex, String host) throws IOException {
        Map<String, Object> body;
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> q = query(ex);
            body = obj("query", q.get("query"), "operationName", q.get("operationName"),
                    "variables", q.get("variables") == null ? null : Json.parse(q.get("variables")));
        } else body = map(Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (body == null) {
            send(ex, 400, "application/json; charset=utf-8", Json.write(obj("errors", List.of(obj("message", "body must be a JSON object")))));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        if ("None".equals(bearer)) bearer = null;
        Map<String, Object> result = api.execute(str(body.get("query")), str(body.get("operationName")), map(body.get("variables")), bearer, host);
        send(ex, 200, "application/json; charset=utf-8", Json.write(result));
    }

    private void push(HttpExchange ex, String path) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object body = text.isBlank() ? null : Json.parse(text);
        String suffix = path.substring("/push".length());
        if (!List.of("/token", "/notification/status", "/profile/update", "/installation/logout").contains(suffix)) {
            send(ex, 404, "text/plain; charset=utf-8", "unknown push call " + path);
            return;
        }
        store.pushCalls.add(obj("path", path, "body", body));
        if (suffix.equals("/profile/update")) {
            Map<String, Object> b = map(body) == null ? Map.of() : map(body);
            send(ex, 200, "application/json; charset=utf-8", Json.write(obj("id", b.get("deviceId"), "deviceId", b.get("deviceId"),
                    "dimCode", b.get("dimCode"), "pushToken", b.get("pushToken"), "status", "updated")));
        } else send(ex, 200, "application/json; charset=utf-8", "");
    }

    /** A stand-in payment page for online orders: /pay/ID?hash=H, then ...&result=success|fail (redirects to return= if given). */
    private void pay(HttpExchange ex, String id, Map<String, String> q) throws IOException {
        String html;
        synchronized (store) {
            Map<String, Object> o = store.orders.get(id);
            if (o == null || !o.get("hash").equals(q.get("hash"))) {
                send(ex, 404, "text/plain; charset=utf-8", "no such order");
                return;
            }
            String result = q.get("result");
            String back = q.get("return");
            if (result == null) {
                String link = "/pay/" + id + "?hash=" + o.get("hash") + (back == null ? "" : "&return=" + java.net.URLEncoder.encode(back, StandardCharsets.UTF_8));
                html = "<html><body><h3>Заказ " + id + ": " + o.get("total") + " ₽</h3><p><a id=\"pay\" href=\"" + link + "&result=success\">Оплатить</a></p>"
                        + "<p><a id=\"fail\" href=\"" + link + "&result=fail\">Отказаться</a></p></body></html>";
            } else {
                boolean ok = result.equals("success");
                o.put("status", Store.status(ok ? "processing" : "failed"));
                Store.User u = store.users.get(str(o.get("_phone")));
                if (ok && u != null && bool(o.get("_saveCard")) && u.cards.isEmpty())
                    u.cards.add(obj("id", store.nextId(), "pan", "411111******1111"));
                if (back != null) {
                    ex.getResponseHeaders().add("Location", back + (back.contains("?") ? "&" : "?") + "orderId=" + id + "&result=" + result);
                    ex.sendResponseHeaders(302, -1);
                    return;
                }
                html = "<html><body><h3>" + (ok ? "Оплата прошла" : "Оплата не прошла") + "</h3></body></html>";
            }
        }
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Copy of the value with every string starting with "/" prefixed by the host. */
    @SuppressWarnings("unchecked")
    private static Object absolute(Object v, String host) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> out.put(k, absolute(x, host)));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) v) out.add(absolute(x, host));
            return out;
        }
        return v instanceof String s && s.startsWith("/") ? host + s : v;
    }

    /** A solid-colour 64x64 PNG: the name is an RRGGBB colour, any other name gets a colour from its hash. */
    private byte[] png(String name) {
        return images.computeIfAbsent(name, n -> {
            int rgb = n.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(n, 16) : n.hashCode() & 0xffffff;
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
