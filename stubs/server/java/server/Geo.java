// Stand-in for the app's own backend: delivery areas, nearest places and street/house address lookups over data/streets.json.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Json.dbl;
import static server.Json.list;
import static server.Json.map;
import static server.Json.maps;
import static server.Json.obj;

final class Geo {
    private Geo() {
    }

    /** The first area of the region whose polygon ([lat, lng] points) holds the point, or null. */
    static Map<String, Object> areaAt(Map<String, Object> region, double lat, double lng) {
        for (Map<String, Object> a : maps(region.get("areas"))) if (contains(list(a.get("points")), lat, lng)) return a;
        return null;
    }

    static boolean contains(List<Object> points, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            double yi = dbl(list(points.get(i)).get(0)), xi = dbl(list(points.get(i)).get(1));
            double yj = dbl(list(points.get(j)).get(0)), xj = dbl(list(points.get(j)).get(1));
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    /** Metres between two points (equirectangular; fine at city scale). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }

    /** Street names containing the query text; a trailing number narrows to houses starting with it. */
    static List<Object> suggest(Map<String, Object> city, String query) {
        List<Object> out = new ArrayList<>();
        if (city == null || query == null || query.isBlank()) return out;
        String q = query.trim().toLowerCase(Locale.ROOT).replace(",", " ").replaceAll("\\s+", " ");
        String house = null;
        int sp = q.lastIndexOf(' ');
        if (sp > 0 && q.substring(sp + 1).matches("\\d+\\S*")) {
            house = q.substring(sp + 1);
            q = q.substring(0, sp);
        }
        for (Map<String, Object> s : maps(city.get("streets"))) {
            String street = (String) s.get("name");
            if (!street.toLowerCase(Locale.ROOT).contains(q)) continue;
            if (house == null) out.add(obj("name", city.get("locality") + ", " + street, "shortName", street));
            for (String h : map(s.get("houses")).keySet())
                if (house == null || h.toLowerCase(Locale.ROOT).startsWith(house))
                    out.add(obj("name", city.get("locality") + ", " + street + ", " + h, "shortName", street + ", " + h));
        }
        return out.size() > 10 ? out.subList(0, 10) : out;
    }

    /** Address info for a text such as "Санкт-Петербург, Невский проспект, 28" (the longest street name found in it). */
    static Map<String, Object> info(Map<String, Object> city, String text) {
        if (city == null || text == null) return null;
        String t = text.toLowerCase(Locale.ROOT);
        Map<String, Object> best = null;
        for (Map<String, Object> s : maps(city.get("streets"))) {
            String name = ((String) s.get("name")).toLowerCase(Locale.ROOT);
            if (t.contains(name) && (best == null || name.length() > ((String) best.get("name")).length())) best = s;
        }
        if (best == null) return null;
        String rest = text.substring(t.indexOf(((String) best.get("name")).toLowerCase(Locale.ROOT)) + ((String) best.get("name")).length());
        String house = rest.replaceAll("^[\\s,]*(?:д\\.?|дом)?\\s*", "").split("[\\s,]")[0];
        Map<String, Object> houses = map(best.get("houses"));
        if (!houses.containsKey(house)) house = null;
        return describe(city, best, house != null ? house : houses.keySet().iterator().next(), house != null);
    }

    /** Address info of the house nearest to the point (within 3 km), else null. */
    static Map<String, Object> infoAt(Map<String, Object> city, double lat, double lng) {
        if (city == null) return null;
        Map<String, Object> street = null;
        String house = null;
        double best = 3000;
        for (Map<String, Object> s : maps(city.get("streets")))
            for (Map.Entry<String, Object> h : map(s.get("houses")).entrySet()) {
                double d = distance(lat, lng, dbl(list(h.getValue()).get(0)), dbl(list(h.getValue()).get(1)));
                if (d < best) {
                    best = d;
                    street = s;
                    house = h.getKey();
                }
            }
        return street == null ? null : describe(city, street, house, true);
    }

    private static Map<String, Object> describe(Map<String, Object> city, Map<String, Object> street, String house, boolean withHouse) {
        List<Object> p = list(map(street.get("houses")).get(house));
        String name = (String) street.get("name");
        List<Object> items = new ArrayList<>(List.of(obj("name", city.get("country"), "type", "country"),
                obj("name", city.get("locality"), "type", "locality"), obj("name", name, "type", "street")));
        if (withHouse) items.add(obj("name", house, "type", "house"));
        String shortName = withHouse ? name + ", " + house : name;
        return obj("name", city.get("locality") + ", " + shortName, "shortName", shortName, "items", items,
                "type", withHouse ? "house" : "street", "point", obj("latitude", dbl(p.get(0)), "longitude", dbl(p.get(1))));
    }
}
