// Stand-in for the app's own backend: the GraphQL schema (schema.graphqls) wired to resolvers over Store, with token checks.
package server;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherResult;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseValueException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.Json.bool;
import static server.Json.dbl;
import static server.Json.list;
import static server.Json.map;
import static server.Json.maps;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

final class Api {
    static final String LOST = "lost authorization";
    private final Store store;
    private final Tokens tokens;
    private final Basket basket;
    private final GraphQL graphql;

    Api(Store store, Tokens tokens, String schemaText) {
        this.store = store;
        this.tokens = tokens;
        this.basket = new Basket(store);
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring().scalar(jsonScalar()).scalar(dateTimeScalar());
        w.type("Query", this::query).type("Mutation", this::mutation).type("Region", this::region).type("Token", t -> t
                .dataFetcher("mellelor", env -> {
                    Object uid = ((Map<?, ?>) env.getSource()).get("_uid");
                    return uid == null ? null : "chat-" + uid + (Boolean.TRUE.equals(env.getArgument("addBrandCode")) ? "." + Tokens.BRAND : "");
                }));
        TypeRuntimeWiring.Builder img = TypeRuntimeWiring.newTypeWiring("Img");
        for (String f : new String[]{"jpeg", "jpeg2x", "jpegMobile2x", "jpegThumb", "webp", "webp2x"}) img.dataFetcher(f, url(f));
        w.type(img).type("TagDetail", t -> t.dataFetcher("image", url("image"))).type("Category", t -> t.dataFetcher("icon", url("icon")));
        this.graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schemaText), w.build())).build();
    }

    /** Runs one request; "lost authorization" is always errors[0] when present. */
    @SuppressWarnings("unchecked")
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String bearer, String host) {
        synchronized (store) {
            ExecutionInput in = ExecutionInput.newExecutionInput().query(query == null ? "" : query).operationName(operationName)
                    .variables(variables == null ? Map.of() : variables)
                    .graphQLContext(Map.of("bearer", bearer == null ? "" : bearer, "host", host)).build();
            Map<String, Object> spec = new LinkedHashMap<>(graphql.execute(in).toSpecification());
            List<Map<String, Object>> errors = (List<Map<String, Object>>) spec.get("errors");
            if (errors != null) {
                errors = new ArrayList<>(errors);
                errors.sort(Comparator.comparing(e -> !LOST.equals(e.get("message"))));
                spec.put("errors", errors);
            }
            return spec;
        }
    }

    // ---------------------------------------------------------------- queries

    private TypeRuntimeWiring.Builder query(TypeRuntimeWiring.Builder t) {
        return t.dataFetcher("region", env -> store.regions.get(env.<String>getArgument("id")))
                .dataFetcher("regions", env -> new ArrayList<>(store.regions.values()))
                .dataFetcher("context", env -> new LinkedHashMap<>(store.context))
                .dataFetcher("user", authed("access", (env, u, c) -> userView(u, env.getArgument("region"))))
                .dataFetcher("refUser", env -> {
                    Store.User u = store.userByRef(env.getArgument("ref"));
                    return u == null ? null : obj("name", u.name);
                })
                .dataFetcher("order", env -> {
                    Map<String, Object> o = store.orders.get(env.<String>getArgument("id"));
                    return o != null && o.get("hash").equals(env.getArgument("hash")) ? o : null;
                });
    }

    private Map<String, Object> userView(Store.User u, String region) {
        List<Object> notifications = new ArrayList<>();
        if (u.push) notifications.add("push");
        if (u.sms) notifications.add("sms");
        if (u.mail) notifications.add("email");
        List<Object> promo = new ArrayList<>();
        for (Map<String, Object> p : store.promoCodes)
            if (bool(p.get("personal")))
                promo.add(obj("name", p.get("name"), "description", p.get("description"), "code", p.get("code"), "finishedAt", p.get("finishedAt")));
        List<Object> orders = new ArrayList<>();
        for (String id : u.orders) {
            Map<String, Object> o = store.orders.get(id);
            if (region == null || region.equals(o.get("_region"))) orders.add(0, o);
        }
        return obj("email", u.email, "name", u.name, "phone", u.phone, "birthday", u.birthday, "ref", u.ref,
                "notifications", notifications, "addresses", u.addresses, "promo", promo, "cards", u.cards, "orders", orders, "error", null);
    }

    // ---------------------------------------------------------------- region

    private TypeRuntimeWiring.Builder region(TypeRuntimeWiring.Builder t) {
        return t.dataFetcher("actions", env -> store.actions)
                .dataFetcher("addressInfo", env -> {
                    Map<String, Object> city = map(store.streets.get(id(env)));
                    if (env.getArgument("address") != null) return Geo.info(city, env.getArgument("address"));
                    if (env.getArgument("lat") == null || env.getArgument("lng") == null) return null;
                    // A point is named wherever it is: the region's own streets first, then the other regions'.
                    Map<String, Object> info = Geo.infoAt(city, env.<Double>getArgument("lat"), env.<Double>getArgument("lng"));
                    for (Object other : store.streets.values())
                        if (info == null && other instanceof Map && other != city)
                            info = Geo.infoAt(map(other), env.<Double>getArgument("lat"), env.<Double>getArgument("lng"));
                    return info;
                })
                .dataFetcher("addressSuggest", env -> Geo.suggest(map(store.streets.get(id(env))), env.getArgument("query")))
                .dataFetcher("areas", env -> {
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> a : maps(src(env).get("areas")))
                        if (!Boolean.TRUE.equals(env.getArgument("availableOnly")) || !bool(a.get("isStop"))) out.add(a);
                    return out;
                })
                .dataFetcher("calculate", env -> {
                    Map<String, Object> b = map(env.getArgument("basket"));
                    if (b == null) return error(env, "basket must be a JSON object");
                    return basket.calculate(src(env), b, optionalUser(env));
                })
                .dataFetcher("dish", env -> store.dish(env.getArgument("id")))
                .dataFetcher("dishByUrl", env -> {
                    String url = last(env.getArgument("url"));
                    for (Map<String, Object> d : store.dishes.values()) if (url.equals(d.get("url"))) return d;
                    return null;
                })
                .dataFetcher("search", env -> {
                    String q = env.<String>getArgument("query").trim().toLowerCase(Locale.ROOT);
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> d : store.dishes.values())
                        if (!q.isEmpty() && d.get("productLine") == null && str(d.get("name")).toLowerCase(Locale.ROOT).contains(q)) out.add(d);
                    return out;
                })
                .dataFetcher("categories", env -> store.categories)
                .dataFetcher("banners", env -> store.banners)
                .dataFetcher("page", env -> page(src(env), env.getArgument("type"), last(env.getArgument("url"))))
                .dataFetcher("getShop", env -> getShop(src(env), env.getArgument("lat"), env.getArgument("lng"), bool(env.getArgument("unbounded"))));
    }

    private Object page(Map<String, Object> region, String type, String url) {
        if ("category".equals(type)) {
            for (Map<String, Object> c : store.categories) {
                if (!url.equals(c.get("url")) && !url.equals(c.get("id"))) continue;
                Set<Integer> ids = new HashSet<>();
                ids.add(num(c.get("id")));
                for (Map<String, Object> ch : maps(c.get("children"))) ids.add(num(ch.get("id")));
                List<Object> dishes = new ArrayList<>();
                for (Map<String, Object> d : store.dishes.values())
                    if (d.get("productLine") == null && list(d.get("categories")).stream().anyMatch(x -> ids.contains(num(x)))) dishes.add(d);
                List<Object> blocks = new ArrayList<>();
                if (c.get("note") != null) blocks.add(block("text", null, c.get("note"), null));
                blocks.add(block("category", c.get("name"), null,
                        obj("id", c.get("id"), "name", c.get("name"), "children", c.get("children"), "dishes", dishes, "url", c.get("url"))));
                return obj("name", c.get("name"), "blocks", blocks);
            }
            return null;
        }
        if ("restaurant".equals(type)) {
            for (Map<String, Object> r : maps(region.get("restaurants")))
                if (url.equals(str(r.get("id"))))
                    return obj("name", r.get("name"), "blocks", List.of(block("text", r.get("name"), "Часы работы: " + r.get("work"), null)));
            return null;
        }
        List<Map<String, Object>> first = "action".equals(type) ? store.actionPages : store.staticPages;
        List<Map<String, Object>> second = "action".equals(type) ? store.staticPages : store.actionPages;
        for (List<Map<String, Object>> pages : List.of(first, second))
            for (Map<String, Object> p : pages) if (url.equals(p.get("url"))) return p;
        return null;
    }

    private static Map<String, Object> block(String type, Object name, Object content, Object category) {
        return obj("type", type, "name", name, "content", content, "image", null, "category", category);
    }

    /** Finds the delivery area holding the point (any region when unbounded) and its nearest restaurant; null outside every area. */
    private Object getShop(Map<String, Object> region, Double lat, Double lng, boolean unbounded) {
        List<Map<String, Object>> search = new ArrayList<>(List.of(region));
        if (unbounded) for (Map<String, Object> r : store.regions.values()) if (r != region) search.add(r);
        for (Map<String, Object> r : search) {
            Map<String, Object> area = Geo.areaAt(r, lat, lng);
            if (area == null) continue;
            Map<String, Object> best = null;
            double bestDistance = Double.MAX_VALUE;
            for (Map<String, Object> shop : maps(r.get("restaurants"))) {
                Map<String, Object> geo = map(shop.get("geo"));
                double d = Geo.distance(lat, lng, dbl(geo.get("latitude")), dbl(geo.get("longitude")));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = shop;
                }
            }
            if (best == null) return null;
            return obj("id", best.get("id"), "name", best.get("name"), "regionId", r.get("id"),
                    "delivery", obj("time", area.get("time"), "isStop", bool(area.get("isStop")) || bool(best.get("isStop"))));
        }
        return null;
    }

    // ---------------------------------------------------------------- mutations

    private TypeRuntimeWiring.Builder mutation(TypeRuntimeWiring.Builder t) {
        return t.dataFetcher("hello", env -> "rc-" + Store.randomHex(12))
                .dataFetcher("phone", env -> phone(env.getArgument("region"), env.getArgument("number")))
                .dataFetcher("auth", authed("temporary", (env, u, c) -> auth(str(c.get("number")), env.getArgument("code"),
                        env.getArgument("ref"), bool(env.getArgument("noAds")))))
                .dataFetcher("refresh", authed("refresh", (env, u, c) -> pair(u, str(c.get("sid")))))
                .dataFetcher("logout", authed("access", (env, u, c) -> {
                    String bearer = env.getGraphQlContext().get("bearer");
                    String sid = store.accessSession.remove(bearer);
                    if (sid != null) store.sessions.put(sid, false);
                    store.revoked.add(bearer);
                    return obj("code", 200, "message", "ok");
                }))
                .dataFetcher("user", authed("access", this::user))
                .dataFetcher("deleteCard", authed("access", (env, u, c) ->
                        u.cards.removeIf(card -> card.get("id").equals(env.getArgument("id"))) ? env.getArgument("id") : null))
                .dataFetcher("partnerReference", authed("access", (env, u, c) -> {
                    String type = env.getArgument("type"), ref = env.<String>getArgument("reference").trim();
                    if (ref.isEmpty()) return error(env, "reference is empty");
                    u.partners.add(obj("type", type, "reference", ref, "date", Tokens.now()));
                    return "Код " + ref + " привязан (" + type + ")";
                }))
                .dataFetcher("order", env -> {
                    Map<String, Object> region = store.regions.get(env.<String>getArgument("region"));
                    Map<String, Object> b = map(env.getArgument("basket"));
                    if (region == null || b == null)
                        return obj("id", null, "hash", null, "total", null, "payment", null, "bankInvoiceId", null, "debug", null,
                                "error", obj("code", 400, "message", region == null ? "Неизвестный регион" : "basket must be a JSON object"));
                    Store.User u = optionalUser(env);
                    return basket.order(region, b, u, u == null ? null : u.phone, env.getArgument("baseUrl"), env.getGraphQlContext().get("host"));
                });
    }

    private Map<String, Object> phone(String regionId, String number) {
        String digits = number.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("8")) digits = "7" + digits.substring(1);
        if (digits.length() == 10 && digits.startsWith("9")) digits = "7" + digits;
        if (!digits.matches("7\\d{10}")) return tokenError(400, "Неверный номер телефона");
        if (!store.regions.containsKey(regionId)) return tokenError(400, "Неизвестный регион");
        if (store.blocked.contains(digits)) return tokenError(403, "Номер заблокирован");
        Store.Sms sms = store.codes.get(digits);
        if (sms != null && Tokens.now() < sms.lock) return tokenError(429, "time must pass between requests");
        sms = new Store.Sms();
        sms.code = String.valueOf(1000 + Store.RANDOM.nextInt(9000));
        sms.lock = Tokens.now() + store.resendLockSeconds;
        store.codes.put(digits, sms);
        store.sentCodes.put(digits, sms.code);
        System.out.println("SMS code for " + digits + ": " + sms.code);
        return token(tokens.temporary(digits, sms.lock), null, null, null);
    }

    private Map<String, Object> auth(String phone, String code, String ref, boolean noAds) {
        if (store.blocked.contains(phone)) return tokenError(403, "Номер заблокирован");
        Store.Sms sms = store.codes.get(phone);
        if (sms == null) return tokenError(400, "Код устарел, запросите новый");
        if (sms.attempts >= 5) return tokenError(429, "too many requests");
        if (!sms.code.equals(code == null ? "" : code.trim())) {
            sms.attempts++;
            return tokenError(400, "Неверный код");
        }
        store.codes.remove(phone);
        Store.User u = store.users.get(phone);
        if (u == null) {
            u = new Store.User();
            u.uid = "u" + store.nextId();
            u.phone = phone;
            u.ref = store.newRef();
            u.sms = u.mail = !noAds;
            Store.User inviter = store.userByRef(ref);
            if (inviter != null) u.invitedBy = inviter.ref;
            store.users.put(phone, u);
            basket.addHistory(u);
        }
        String sid = Store.randomHex(8);
        store.sessions.put(sid, true);
        return pair(u, sid);
    }

    private Object user(DataFetchingEnvironment env, Store.User u, Map<String, Object> claims) {
        String name = env.getArgument("name"), email = env.getArgument("email"), birthday = env.getArgument("birthday"), ref = env.getArgument("ref");
        if (Boolean.TRUE.equals(env.getArgument("register")) && (name == null || name.isBlank())) return tokenError(400, "Укажите имя");
        if (email != null && !email.isBlank() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return tokenError(400, "Неверный email");
        if (birthday != null && !birthday.isBlank()) {
            try {
                LocalDate.parse(birthday.trim());
            } catch (RuntimeException e) {
                return tokenError(400, "Дата рождения должна быть в виде ГГГГ-ММ-ДД");
            }
        }
        if (ref != null) {
            if (!ref.matches("[\\p{L}\\p{Nd}]{3,32}")) return tokenError(400, "Ссылка может состоять только из букв и цифр");
            Store.User owner = store.userByRef(ref);
            if (owner != null && owner != u) return tokenError(409, "Ссылка занята");
            u.ref = ref;
        }
        if (name != null) u.name = name.isBlank() ? u.name : name.trim();
        if (email != null) u.email = email.isBlank() ? null : email.trim();
        if (birthday != null) u.birthday = birthday.isBlank() ? null : birthday.trim();
        if (Boolean.TRUE.equals(env.getArgument("register"))) u.registered = true;
        List<String> deleted = env.getArgument("deleteAddresses");
        if (deleted != null) u.addresses.removeIf(a -> deleted.contains(str(a.get("id"))));
        if (env.getArgument("allowPush") != null) u.push = env.getArgument("allowPush");
        if (env.getArgument("allowSms") != null) u.sms = env.getArgument("allowSms");
        if (env.getArgument("allowEmail") != null) u.mail = env.getArgument("allowEmail");
        if (Boolean.TRUE.equals(env.getArgument("skipReset"))) return token(null, null, null, u.uid);
        String sid = store.accessSession.get(env.<String>getGraphQlContext().get("bearer"));
        if (sid == null) store.sessions.put(sid = Store.randomHex(8), true);
        return pair(u, sid);
    }

    private Map<String, Object> pair(Store.User u, String sid) {
        String access = tokens.access(u.phone, u.uid, u.name, u.registered);
        store.accessSession.put(access, sid);
        return token(access, tokens.refresh(u.phone, u.uid, u.registered, sid), null, u.uid);
    }

    private static Map<String, Object> token(String token, String refresh, Map<String, Object> error, String uid) {
        return obj("token", token, "refresh", refresh, "error", error, "clientId", uid, "_uid", uid);
    }

    private static Map<String, Object> tokenError(int code, String message) {
        return token(null, null, obj("code", code, "message", message), null);
    }

    // ---------------------------------------------------------------- auth and helpers

    interface Authed {
        Object get(DataFetchingEnvironment env, Store.User user, Map<String, Object> claims) throws Exception;
    }

    /** Runs f only with a valid token of the kind; otherwise the top-level error "lost authorization". */
    private DataFetcher<Object> authed(String kind, Authed f) {
        return env -> {
            Map<String, Object> claims = claims(env, kind);
            if (claims == null) return error(env, LOST);
            return f.get(env, "temporary".equals(kind) ? null : store.users.get(str(claims.get("phone"))), claims);
        };
    }

    private Map<String, Object> claims(DataFetchingEnvironment env, String kind) {
        String bearer = env.getGraphQlContext().get("bearer");
        if (bearer == null || bearer.isEmpty() || store.revoked.contains(bearer)) return null;
        Map<String, Object> c = tokens.verify(bearer, kind);
        if (c == null) return null;
        if ("refresh".equals(kind) && !Boolean.TRUE.equals(store.sessions.get(str(c.get("sid"))))) return null;
        if (!"temporary".equals(kind) && !store.users.containsKey(str(c.get("phone")))) return null;
        return c;
    }

    private Store.User optionalUser(DataFetchingEnvironment env) {
        Map<String, Object> c = claims(env, "access");
        return c == null ? null : store.users.get(str(c.get("phone")));
    }

    private static DataFetcherResult<Object> error(DataFetchingEnvironment env, String message) {
        return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(message).build()).build();
    }

    private static Map<String, Object> src(DataFetchingEnvironment env) {
        return map(env.getSource());
    }

    private static String id(DataFetchingEnvironment env) {
        return str(src(env).get("id"));
    }

    /** "/actions/action-2for1" and "action-2for1" both name the same page. */
    private static String last(String url) {
        String[] parts = url == null ? new String[0] : url.split("/");
        for (int i = parts.length - 1; i >= 0; i--) if (!parts[i].isBlank()) return parts[i].trim();
        return "";
    }

    /** Image paths are stored relative ("/img/..."); the host the request came to is put in front. */
    private static DataFetcher<Object> url(String field) {
        return env -> {
            Object v = src(env).get(field);
            return v instanceof String s && s.startsWith("/") ? env.getGraphQlContext().get("host") + s : v;
        };
    }

    // ---------------------------------------------------------------- scalars

    /** JSON: the app sends basket variables as a JSON string; objects are taken as they are. */
    private static GraphQLScalarType jsonScalar() {
        return GraphQLScalarType.newScalar().name("JSON").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object v, graphql.GraphQLContext c, Locale l) {
                return v;
            }

            @Override
            public Object parseValue(Object v, graphql.GraphQLContext c, Locale l) {
                if (!(v instanceof String s)) return Json.normalize(v);
                try {
                    return Json.parse(s);
                } catch (RuntimeException e) {
                    throw new CoercingParseValueException("JSON value is not valid JSON: " + e.getMessage());
                }
            }

            @Override
            public Object parseLiteral(Value<?> v, CoercedVariables vars, graphql.GraphQLContext c, Locale l) {
                return literal(v, vars, true);
            }
        }).build();
    }

    /** A literal basket: a string is parsed as JSON; objects and lists are taken field by field. */
    private static Object literal(Value<?> v, CoercedVariables vars, boolean top) {
        if (v instanceof StringValue s) return top ? Json.parse(s.getValue()) : s.getValue();
        if (v instanceof IntValue i) return i.getValue().intValue();
        if (v instanceof FloatValue f) return f.getValue().doubleValue();
        if (v instanceof BooleanValue b) return b.isValue();
        if (v instanceof VariableReference r) return vars.get(r.getName());
        if (v instanceof ArrayValue a) {
            List<Object> out = new ArrayList<>();
            a.getValues().forEach(x -> out.add(literal(x, vars, false)));
            return out;
        }
        if (v instanceof ObjectValue o) {
            Map<String, Object> out = new LinkedHashMap<>();
            o.getObjectFields().forEach(f -> out.put(f.getName(), literal(f.getValue(), vars, false)));
            return out;
        }
        return null;
    }

    /** DateTime: ISO-8601 with offset, e.g. 2030-12-31T23:59:59+03:00. */
    private static GraphQLScalarType dateTimeScalar() {
        return GraphQLScalarType.newScalar().name("DateTime").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object v, graphql.GraphQLContext c, Locale l) {
                if (v instanceof OffsetDateTime t) return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (v instanceof java.util.Date d) return d.toInstant().atZone(Basket.ZONE).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                return v == null ? null : OffsetDateTime.parse(String.valueOf(v)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            }

            @Override
            public Object parseValue(Object v, graphql.GraphQLContext c, Locale l) {
                return OffsetDateTime.parse(String.valueOf(v));
            }

            @Override
            public Object parseLiteral(Value<?> v, CoercedVariables vars, graphql.GraphQLContext c, Locale l) {
                return v instanceof StringValue s ? OffsetDateTime.parse(s.getValue()) : null;
            }
        }).build();
    }
}
