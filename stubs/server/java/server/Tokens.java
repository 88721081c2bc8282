// Stand-in for the app's own backend: JWTs (HS256 over a random per-process secret) with the claims the app decodes.
package server;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

/**
 * Claim sets (app: auth2/SessionToken): access {phone, uid, name, sync, iat, exp, brandCode},
 * refresh {phone, uid, sync, sid, iat, exp}, temporary {number, lock, iat, exp}. Times in seconds.
 * The kind of a token is told by its claims: brandCode = access, sid = refresh, number = temporary.
 */
final class Tokens {
    static final long ACCESS_TTL = 3600, REFRESH_TTL = 30L * 24 * 3600, TEMP_TTL = 600;
    static final String BRAND = "stub";

    private final byte[] secret = new byte[32];
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    Tokens() {
        new SecureRandom().nextBytes(secret);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String access(String phone, String uid, String name, boolean registered) {
        long t = now();
        return sign(Json.obj("phone", phone, "uid", uid, "name", name, "sync", registered,
                "iat", t, "exp", t + ACCESS_TTL, "brandCode", BRAND));
    }

    String refresh(String phone, String uid, boolean registered, String sid) {
        long t = now();
        return sign(Json.obj("phone", phone, "uid", uid, "sync", registered, "sid", sid, "iat", t, "exp", t + REFRESH_TTL));
    }

    String temporary(String number, long lock) {
        long t = now();
        return sign(Json.obj("number", number, "lock", lock, "iat", t, "exp", t + TEMP_TTL));
    }

    private String sign(Map<String, Object> claims) {
        String head = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = B64.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + B64.encodeToString(hmac(head + "." + body));
    }

    /** Claims of a well-signed, unexpired token of the given kind ("access", "refresh", "temporary"), else null. */
    Map<String, Object> verify(String token, String kind) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] sig = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(sig, hmac(parts[0] + "." + parts[1]))) return null;
            Map<String, Object> claims = Json.map(Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)));
            if (claims == null || Json.dbl(claims.get("exp")) <= now()) return null;
            String actual = claims.containsKey("brandCode") ? "access" : claims.containsKey("sid") ? "refresh"
                    : claims.containsKey("number") ? "temporary" : "";
            return actual.equals(kind) ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
