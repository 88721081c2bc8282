// Stand-in for the app's own backend: the catalogue read from data/*.json and the in-memory state (users, codes, sessions, orders).
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Json.list;
import static server.Json.map;
import static server.Json.maps;
import static server.Json.obj;
import static server.Json.str;

/**
 * Catalogue entities are plain maps whose keys are the GraphQL field names, so most fields resolve
 * by name; references between files (dish ids, topping groups, dish groups) are resolved at load.
 * Image paths become Img maps {jpeg, jpeg2x, ...}; the server's host is put in front when served.
 */
final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    // catalogue
    final Map<String, Map<String, Object>> regions = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> dishes = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> toppings = new HashMap<>();
    final List<Map<String, Object>> categories;
    final List<Map<String, Object>> staticPages, actionPages, promoCodes, orderHistory;
    final Map<String, Object> actions, banners, context, startBanners, streets;

    // state
    final Map<String, Sms> codes = new HashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();          // phone -> last code sent (kept for tests)
    final Set<String> blocked = new HashSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Boolean> sessions = new HashMap<>();          // sid -> active
    final Map<String, String> accessSession = new HashMap<>();      // access token -> sid
    final Set<String> revoked = new HashSet<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> pushCalls = Collections.synchronizedList(new ArrayList<>());
    int resendLockSeconds = 60;
    private int seq = 1000;

    static final class Sms {
        String code;
        long lock;
        int attempts;
    }

    static final class User {
        String uid, phone, name, email, birthday, ref, invitedBy;
        boolean registered, push = true, sms = true, mail = true;
        int bonus = 10000;
        final List<Map<String, Object>> addresses = new ArrayList<>(), cards = new ArrayList<>(), partners = new ArrayList<>();
        final List<String> orders = new ArrayList<>();
    }

    Store(Path dir) throws IOException {
        Map<String, Object> restaurants = read(dir, "restaurants.json");
        streets = read(dir, "streets.json");
        for (Map<String, Object> r : maps(read(dir, "regions.json").get("regions"))) {
            r.put("restaurants", maps(restaurants.get(str(r.get("id")))));
            r.put("engineeringMode", "normal");
            r.put("engineeringModeAlert", null);
            regions.put(str(r.get("id")), r);
        }
        Map<String, Object> d = read(dir, "dishes.json");
        Map<String, Object> groups = map(d.get("groups"));
        Map<String, Object> toppingGroups = map(d.get("toppingGroups"));
        toppingGroups.values().forEach(g -> maps(map(g).get("toppings")).forEach(t -> {
            t.put("image", img(t.get("image")));
            toppings.put(str(t.get("id")), t);
        }));
        for (Map<String, Object> dish : maps(d.get("dishes"))) {
            dish.putIfAbsent("consist", null);
            dish.putIfAbsent("weight", null);
            dish.putIfAbsent("volume", null);
            dish.putIfAbsent("servs", null);
            dish.putIfAbsent("tags", List.of());
            dish.putIfAbsent("tagsDetails", List.of());
            dish.putIfAbsent("ingredients", List.of());
            dish.putIfAbsent("isStop", false);
            dish.putIfAbsent("deliveryType", "common");
            dish.putIfAbsent("categories", List.of());
            dish.putIfAbsent("diet", Map.of());
            dish.put("image", img(dish.get("image")));
            List<Object> images = new ArrayList<>();
            for (Object p : list(dish.get("images"))) images.add(img(p));
            if (images.isEmpty() && dish.get("image") != null) images.add(dish.get("image"));
            dish.put("images", images);
            Map<String, Object> tp = map(dish.get("toppings"));
            List<Object> tg = new ArrayList<>();
            for (Object name : list(tp == null ? null : tp.get("groups"))) tg.add(toppingGroups.get(str(name)));
            dish.put("toppings", obj("maxWeight", tp == null ? 0 : tp.get("maxWeight"), "groups", tg));
            dishes.put(str(dish.get("id")), dish);
        }
        for (Map<String, Object> dish : dishes.values()) {   // second pass: groups point at other dishes
            Map<String, Object> g = map(groups.get(str(dish.get("group"))));
            if (g == null) {
                dish.put("group", null);
                continue;
            }
            if (!g.containsKey("_resolved")) {
                for (Map<String, Object> gd : maps(g.get("dishes"))) gd.put("dish", dishes.get(str(gd.get("id"))));
                g.put("_resolved", true);
            }
            dish.put("group", g);
        }
        categories = maps(read(dir, "categories.json").get("categories"));
        categories.forEach(c -> c.put("image", img(c.get("image"))));
        Map<String, Object> pages = read(dir, "pages.json");
        staticPages = maps(pages.get("static"));
        actionPages = maps(pages.get("actions"));
        for (Map<String, Object> p : concat(staticPages, actionPages)) {
            for (Map<String, Object> b : maps(p.get("blocks"))) {
                b.putIfAbsent("name", null);
                b.putIfAbsent("content", null);
                b.put("image", img(b.get("image")));
                Map<String, Object> c = map(b.get("category"));
                if (c != null) {
                    List<Object> ds = new ArrayList<>();
                    for (Object id : list(c.get("dishes"))) if (dishes.containsKey(str(id))) ds.add(dishes.get(str(id)));
                    c.put("dishes", ds);
                    c.putIfAbsent("children", List.of());
                } else b.put("category", null);
            }
        }
        actions = read(dir, "actions.json");
        maps(actions.get("list")).forEach(a -> a.put("image", img(a.get("image"))));
        banners = read(dir, "banners.json");
        maps(banners.get("list")).forEach(b -> b.put("image", img(b.get("image"))));
        maps(map(banners.get("dayDishes")).get("dishes")).forEach(x -> x.put("dish", dishes.get(str(x.get("dish")))));
        promoCodes = maps(read(dir, "promo.json").get("codes"));
        context = read(dir, "context.json");
        startBanners = read(dir, "start-banners.json");
        orderHistory = maps(read(dir, "orders.json").get("history"));
    }

    private static Map<String, Object> read(Path dir, String name) throws IOException {
        Map<String, Object> m = map(Json.parse(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)));
        m.remove("_comment");
        return m;
    }

    private static List<Map<String, Object>> concat(List<Map<String, Object>> a, List<Map<String, Object>> b) {
        List<Map<String, Object>> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    /** One image path stands for every size and format the app asks for. */
    static Map<String, Object> img(Object path) {
        if (path == null) return null;
        if (path instanceof Map) return map(path);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"jpeg", "jpeg2x", "jpegMobile2x", "jpegThumb", "webp", "webp2x"}) m.put(k, path);
        return m;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** A new invitation code: letters and digits only, unique among users. */
    String newRef() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) s.append(abc.charAt(RANDOM.nextInt(abc.length())));
            if (userByRef(s.toString()) == null) return s.toString();
        }
    }

    User userByRef(String ref) {
        if (ref == null) return null;
        for (User u : users.values()) if (ref.equalsIgnoreCase(u.ref)) return u;
        return null;
    }

    Map<String, Object> dish(Object id) {
        return id == null ? null : dishes.get(str(id));
    }

    Map<String, Object> dishByLine(String productLine) {
        for (Map<String, Object> d : dishes.values()) if (productLine.equals(d.get("productLine"))) return d;
        return null;
    }

    static final Map<String, String> STATUS_NAMES = Map.of(
            "wait", "Ожидает оплаты", "failed", "Оплата не прошла", "processing", "В обработке", "accepted", "Принят",
            "kitchen", "Готовится", "delivery", "Доставляется", "complete", "Выполнен", "canceled", "Отменён");

    static Map<String, Object> status(String code) {
        return obj("code", code, "name", STATUS_NAMES.getOrDefault(code, code));
    }
}
