// Stand-in for the app's own backend: basket calculation and order placement, computed from the basket JSON the app sends.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Json.bool;
import static server.Json.dbl;
import static server.Json.list;
import static server.Json.map;
import static server.Json.maps;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

/**
 * Basket shape (Gson of the app's BasketData / BasketModel; ids may be numbers or strings):
 * {"items":[{"id":101,"count":2,"excludes":[2],"toppings":[{"id":501,"count":1}]}],
 *  "cutlery":{"sushiSet":2}, "promo":"SALE10", "kits":[{"id":204,"count":3}],
 *  "delivery":{"type":"delivery"|"takeaway","time":0,"clientAddressId":null,"restaurantId":0,"address":"...","lat":59.9,"lng":30.3,
 *              "flat":"","floor":"","door":"","comment":"","orderComment":""},
 *  "client":{"name":"...","callMe":false,"fbToken":""},                        (order only)
 *  "payment":{"type":"cash","total":1234,"change":0,"apiVersion":0,"cardId":"","saveCard":true}}  (order only)
 * payment.apiVersion is the client's API version (the app sends 3); a bonus amount to spend comes in payment.bonus.
 */
final class Basket {
    static final ZoneId ZONE = ZoneId.of("Europe/Moscow");
    private final Store store;

    Basket(Store store) {
        this.store = store;
    }

    /** The Calculate object; internal figures ride along under keys starting with "_". */
    Map<String, Object> calculate(Map<String, Object> region, Map<String, Object> basket, Store.User user) {
        List<Object> items = new ArrayList<>();
        int subtotal = 0, totalBase = 0, rolls = 0;
        boolean lunch = false;
        List<String> stopped = new ArrayList<>();
        Map<String, Object> delivery = map(basket.get("delivery"));
        String type = delivery == null ? "delivery" : String.valueOf(delivery.getOrDefault("type", "delivery"));
        boolean isDelivery = !"takeaway".equals(type);
        for (Map<String, Object> it : maps(basket.get("items"))) {
            Map<String, Object> dish = store.dish(it.get("id"));
            int count = Math.max(0, num(it.get("count")));
            if (dish == null) {
                items.add(obj("dish", null, "price", 0, "toppingsPrice", 0, "count", count, "isStop", true));
                stopped.add("#" + str(it.get("id")));
                continue;
            }
            int toppingUnit = 0;
            for (Map<String, Object> t : maps(it.get("toppings"))) {
                Map<String, Object> topping = toppingOf(dish, t.get("id"));
                if (topping != null) toppingUnit += num(topping.get("price")) * Math.max(0, num(t.get("count")));
            }
            String service = String.valueOf(dish.get("deliveryType"));
            boolean stop = bool(dish.get("isStop")) || ("delivery".equals(service) && !isDelivery) || ("takeaway".equals(service) && isDelivery);
            int price = num(dish.get("price")) * count, toppingsPrice = toppingUnit * count;
            items.add(obj("dish", dish, "price", price, "toppingsPrice", toppingsPrice, "count", count, "isStop", stop));
            if (stop) {
                stopped.add(String.valueOf(dish.get("name")));
                continue;
            }
            subtotal += price + toppingsPrice;
            totalBase += num(dish.get("priceBase")) * count + toppingsPrice;
            lunch |= list(dish.get("tags")).contains("lunch");
            if ("rolls".equals(dish.get("categoryUrl"))) rolls += count;
        }

        // cutlery: wasabi and chopsticks follow the sushi sets, which the client may change
        List<Object> cutlery = new ArrayList<>();
        if (rolls > 0) {
            Map<String, Object> wasabi = store.dishByLine("wasabi"), set = store.dishByLine("sushiSet"), sticks = store.dishByLine("chopsticks");
            Map<String, Object> asked = map(basket.get("cutlery"));
            int sets = asked != null && asked.get("sushiSet") != null ? num(asked.get("sushiSet")) : rolls;
            sets = Math.max(0, Math.min(sets, num(set.get("cutleryMax"))));
            cutlery.add(cutlery(wasabi, Math.min(rolls, num(wasabi.get("cutleryMax")))));
            cutlery.add(cutlery(set, sets));
            cutlery.add(cutlery(sticks, Math.min(sets, num(sticks.get("cutleryMax")))));
        }

        // kits: one free per "freePer" kopecks of the order, the rest at the kit's price
        List<Object> kits = new ArrayList<>();
        int kitsTotal = 0;
        for (Map<String, Object> kit : store.dishes.values()) {
            if (!"clientKit".equals(kit.get("productLine")) || subtotal == 0) continue;
            int free = Math.max(1, subtotal / Math.max(1, num(kit.get("freePer"))));
            Integer asked = null;
            for (Map<String, Object> k : maps(basket.get("kits"))) if (str(kit.get("id")).equals(str(k.get("id")))) asked = num(k.get("count"));
            int count = Math.max(0, asked == null ? free : asked);
            int price = Math.max(0, count - free) * num(kit.get("price"));
            kitsTotal += price;
            kits.add(obj("dish", kit, "count", count, "totalPrice", price, "maxFreeCount", free));
        }

        // promo code from promo.json
        Map<String, Object> promo = null;
        int discount = 0;
        boolean noMinimum = false;
        List<Object> discounts = new ArrayList<>();
        String code = str(basket.get("promo"));
        if (code != null && !code.isBlank()) {
            Map<String, Object> rule = null;
            for (Map<String, Object> r : store.promoCodes) if (code.trim().equalsIgnoreCase(str(r.get("code")))) rule = r;
            String error = null;
            List<Object> gifts = new ArrayList<>();
            if (!bool(region.get("allowPromo"))) error = "Промокоды не действуют в этом регионе";
            else if (rule == null) error = "Промокод не найден";
            else if (subtotal < num(rule.get("minTotal"))) error = "Промокод действует для заказа от " + num(rule.get("minTotal")) / 100 + " ₽";
            else switch (String.valueOf(rule.get("type"))) {
                    case "percent" -> discount = subtotal * num(rule.get("value")) / 100;
                    case "fixed" -> discount = Math.min(subtotal, num(rule.get("value")));
                    case "noMinimum" -> noMinimum = true;
                    case "gift" -> {
                        Map<String, Object> g = store.dish(rule.get("dish"));
                        gifts.add(obj("id", str(g.get("id")), "name", g.get("name"), "count", Math.max(1, num(rule.get("count")))));
                    }
                    default -> error = "Промокод не действует";
                }
            if (discount > 0) discounts.add(obj("type", str(rule.get("name")), "value", discount / 100 + " ₽"));
            promo = obj("applied", error == null, "gifts", gifts, "error", error);
        }

        int minPrice = noMinimum ? 0 : num(region.get(lunch ? "minPriceWithLunch" : "minPrice"));
        Map<String, Object> calcDelivery;
        int deliveryPrice = 0;
        boolean deliveryStop;
        if (isDelivery) {
            Map<String, Object> area = null;
            boolean located = delivery != null && delivery.get("lat") != null && delivery.get("lng") != null;
            if (located) area = Geo.areaAt(region, dbl(delivery.get("lat")), dbl(delivery.get("lng")));
            deliveryStop = located && (area == null || bool(area.get("isStop")));
            int after = subtotal - discount;
            deliveryPrice = after == 0 || after >= num(region.get("freeDeliveryFrom")) ? 0 : num(region.get("deliveryPrice"));
            calcDelivery = obj("time", area != null ? area.get("time") : located ? null : region.get("deliveryTime"),
                    "isStop", deliveryStop, "minPrice", minPrice, "deferredPeriods", periods(), "price", deliveryPrice);
        } else {
            Map<String, Object> shop = null;
            for (Map<String, Object> r : maps(region.get("restaurants")))
                if (str(r.get("id")).equals(str(delivery.get("restaurantId")))) shop = r;
            deliveryStop = shop != null && bool(shop.get("isStop"));
            calcDelivery = obj("time", 20, "isStop", deliveryStop, "minPrice", 0, "deferredPeriods", periods(), "price", 0);
        }

        int total = subtotal - discount + kitsTotal + deliveryPrice;
        Map<String, Object> bonuses = user == null ? null
                : obj("total", user.bonus, "available", Math.min(user.bonus, total * 30 / 100), "applied", 0);
        Map<String, Object> payment = obj("total", total, "available", list(map(region.get("payment")).get(isDelivery ? "delivery" : "takeaway")),
                "lunchPresent", lunch, "totalBase", totalBase + kitsTotal, "discounts", discounts, "bonuses", bonuses);
        Map<String, Object> calc = obj("items", items, "cutlery", cutlery, "availableKits", kits, "promo", promo, "payment", payment,
                "delivery", calcDelivery, "error", null,
                "debug", "subtotal=" + subtotal + " discount=" + discount + " kits=" + kitsTotal + " delivery=" + deliveryPrice + " total=" + total);
        calc.put("_subtotal", subtotal);
        // minimum prices are in roubles (the app scales them), every other amount in kopecks
        calc.put("_minPrice", isDelivery ? minPrice * 100 : 0);
        calc.put("_stopped", stopped);
        calc.put("_deliveryStop", deliveryStop);
        return calc;
    }

    /** Places an order; returns OrderResult {id, hash, total, payment, bankInvoiceId, debug, error}. */
    Map<String, Object> order(Map<String, Object> region, Map<String, Object> basket, Store.User user, String phone, String baseUrl, String host) {
        Map<String, Object> calc = calculate(region, basket, user);
        Map<String, Object> pay = map(calc.get("payment"));
        Map<String, Object> client = map(basket.get("client"));
        Map<String, Object> payment = map(basket.get("payment"));
        Map<String, Object> delivery = map(basket.get("delivery"));
        String name = client == null ? null : str(client.get("name"));
        if ((name == null || name.isBlank()) && user != null) name = user.name;
        if (phone == null && client != null) phone = str(client.get("phone"));
        String payType = payment == null ? "cash" : String.valueOf(payment.getOrDefault("type", "cash")).toLowerCase();
        int bonus = payment == null ? 0 : num(payment.get("bonus"));
        int total = num(pay.get("total"));
        Map<String, Object> bonuses = map(pay.get("bonuses"));
        boolean isDelivery = delivery == null || !"takeaway".equals(delivery.get("type"));

        String error = null;
        if (maps(basket.get("items")).isEmpty()) error = "Корзина пуста";
        else if (!list(calc.get("_stopped")).isEmpty()) error = "Нет в наличии: " + String.join(", ", list(calc.get("_stopped")).stream().map(String::valueOf).toList());
        else if (num(calc.get("_subtotal")) < num(calc.get("_minPrice"))) error = "Минимальная сумма заказа — " + num(calc.get("_minPrice")) / 100 + " ₽";
        else if (name == null || name.isBlank()) error = "Не указано имя";
        else if (phone == null || phone.isBlank()) error = "Не указан телефон";
        else if (isDelivery && (delivery == null || str(delivery.get("address")) == null || str(delivery.get("address")).isBlank())) error = "Не указан адрес доставки";
        else if (bool(calc.get("_deliveryStop"))) error = "Доставка по этому адресу сейчас недоступна";
        else if (!list(pay.get("available")).contains(payType)) error = "Способ оплаты недоступен: " + payType;
        else if (bonus < 0 || bonus > (bonuses == null ? 0 : num(bonuses.get("available")))) error = "Недопустимое количество бонусов";
        else if (payment != null && num(payment.get("total")) > 0 && num(payment.get("total")) != total)
            error = "Итоговая стоимость заказа изменилась: " + total / 100 + " ₽";
        if (error != null)
            return obj("id", null, "hash", null, "total", null, "payment", null, "bankInvoiceId", null, "debug", calc.get("debug"),
                    "error", obj("code", 400, "message", error));

        String id = store.nextId(), hash = Store.randomHex(8);
        boolean online = List.of("online", "sbp", "sberpay", "ready2pay").contains(payType);
        Map<String, Object> address = null;
        if (isDelivery) address = deliveryAddress(delivery, user);
        Map<String, Object> order = obj("id", id, "hash", hash, "total", total, "date", Tokens.now(),
                "status", Store.status(online ? "wait" : "accepted"),
                "delivery", obj("address", address, "price", num(map(calc.get("delivery")).get("price"))),
                "payment", obj("total", total, "clientTotal", total - bonus, "bonus", bonus),
                "items", orderItems(basket), "error", null);
        order.put("_region", str(region.get("id")));
        order.put("_phone", phone);
        order.put("_name", name);
        order.put("_paymentType", payType);
        order.put("_saveCard", payment != null && bool(payment.getOrDefault("saveCard", true)));
        order.put("_baseUrl", baseUrl);
        order.put("_basket", basket);
        store.orders.put(id, order);
        if (user != null) {
            user.orders.add(id);
            user.bonus -= bonus;
            if (user.name == null) user.name = name;
        }
        String payUrl = null, invoice = null;
        switch (payType) {
            case "online", "sbp" -> payUrl = host + "/pay/" + id + "?hash=" + hash
                    + (baseUrl == null ? "" : "&return=" + URLEncoder.encode(baseUrl, StandardCharsets.UTF_8));
            case "sberpay" -> invoice = "inv-" + id;
            case "ready2pay" -> payUrl = "r2p-" + hash;
            default -> {
            }
        }
        order.put("_bankInvoiceId", invoice);
        return obj("id", id, "hash", hash, "total", total - bonus, "payment", payUrl, "bankInvoiceId", invoice,
                "debug", calc.get("debug"), "error", null);
    }

    /** The basket's lines as an order holds them: dish, count, toppings and removed ingredients. */
    private List<Object> orderItems(Map<String, Object> basket) {
        List<Object> orderItems = new ArrayList<>();
        int line = 0;
        for (Map<String, Object> it : maps(basket.get("items"))) {
            Map<String, Object> dish = store.dish(it.get("id"));
            List<Object> tops = new ArrayList<>(), excl = new ArrayList<>();
            for (Map<String, Object> t : maps(it.get("toppings")))
                tops.add(obj("id", str(t.get("id")), "count", num(t.get("count")), "topping", toppingOf(dish, t.get("id"))));
            for (Object e : list(it.get("excludes"))) {
                Map<String, Object> ing = null;
                for (Map<String, Object> i : maps(dish.get("ingredients"))) if (str(i.get("id")).equals(str(e))) ing = i;
                excl.add(obj("id", str(e), "ingredient", ing));
            }
            orderItems.add(obj("id", String.valueOf(++line), "count", num(it.get("count")), "dish", dish, "toppings", tops, "excludes", excl));
        }
        return orderItems;
    }

    /** A new user's past orders (orders.json), priced by the calculation and stored as a placed order is. */
    void addHistory(Store.User u) {
        for (Map<String, Object> h : store.orderHistory) {
            Map<String, Object> region = store.regions.get(str(h.get("region")));
            Map<String, Object> calc = calculate(region, h, u);
            int total = num(map(calc.get("payment")).get("total"));
            String id = store.nextId();
            Map<String, Object> order = obj("id", id, "hash", Store.randomHex(8), "total", total,
                    "date", Tokens.now() - num(h.get("daysAgo")) * 86400L, "status", Store.status(str(h.get("status"))),
                    "delivery", obj("address", null, "price", num(map(calc.get("delivery")).get("price"))),
                    "payment", obj("total", total, "clientTotal", total, "bonus", 0),
                    "items", orderItems(h), "error", null);
            order.put("_region", str(region.get("id")));
            order.put("_phone", u.phone);
            order.put("_paymentType", "cash");
            store.orders.put(id, order);
            u.orders.add(id);
        }
    }

    /** The order's address as a DeliveryAddress; a new one is saved to the user's addresses. */
    private Map<String, Object> deliveryAddress(Map<String, Object> d, Store.User user) {
        if (user != null && d.get("clientAddressId") != null)
            for (Map<String, Object> a : user.addresses) if (str(a.get("id")).equals(str(d.get("clientAddressId")))) return a;
        String text = str(d.get("address"));
        String house = text.contains(",") ? text.substring(text.lastIndexOf(',') + 1).trim() : "";
        Map<String, Object> a = obj("id", store.nextId(), "name", text,
                "address", obj("flat", nz(d.get("flat")), "house", house, "floor", nz(d.get("floor")), "door", nz(d.get("door")), "comment", nz(d.get("comment"))),
                "point", d.get("lat") == null ? null : obj("latitude", dbl(d.get("lat")), "longitude", dbl(d.get("lng"))));
        if (user != null) {
            for (Map<String, Object> old : user.addresses)
                if (text.equals(old.get("name")) && nz(d.get("flat")).equals(map(old.get("address")).get("flat"))) return old;
            user.addresses.add(a);
        }
        return a;
    }

    private static String nz(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private Map<String, Object> toppingOf(Map<String, Object> dish, Object id) {
        if (dish == null) return null;
        for (Map<String, Object> g : maps(map(dish.get("toppings")).get("groups")))
            for (Map<String, Object> t : maps(g.get("toppings"))) if (str(t.get("id")).equals(str(id))) return t;
        return null;
    }

    private static Map<String, Object> cutlery(Map<String, Object> dish, int count) {
        return obj("type", dish.get("productLine"), "dish", dish, "count", count, "maxCount", num(dish.get("cutleryMax")),
                "readonly", bool(dish.get("readonly")));
    }

    /** Deferred delivery windows in unix seconds: 10:00-23:00 today (from an hour ahead) and the next two days. */
    private static List<Object> periods() {
        List<Object> out = new ArrayList<>();
        long soon = Tokens.now() + 3600;
        for (int day = 0; day < 3; day++) {
            LocalDate date = LocalDate.now(ZONE).plusDays(day);
            long start = date.atTime(10, 0).atZone(ZONE).toEpochSecond(), end = date.atTime(23, 0).atZone(ZONE).toEpochSecond();
            if (end <= soon) continue;
            out.add(obj("start", (int) Math.max(start, soon), "end", (int) end));
        }
        return out;
    }
}
