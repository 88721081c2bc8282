/*
 * Models three session token kinds that share phone, expiry and issue time, and parses each from
 * JSON with one shared Gson instance. The default Gson matches JSON keys to field names as
 * written.
 */
package auth2

import com.google.gson.Gson

sealed class SessionToken(
        val phone: String,
        val exp: Long,
        val iat: Long,
) {
    class UserToken(
            phone: String,
            val uid: String,
            val name: String?,
            val sync: Boolean,
            iat: Long,
            exp: Long,
            val brandCode: String
    ) : SessionToken(phone, exp, iat)
    class RefreshToken(
            phone: String,
            val uid: String,
            val sync: Boolean,
            val sid: String,
            iat: Long,
            exp: Long
    ) : SessionToken(phone, exp, iat)
    /**
     * Gson fills fields from JSON keys without calling this constructor, so the inherited phone
     * comes from a "phone" key, not from number.
     */
    class TemporaryToken(
            val number: String,
            val lock: Long,
            iat: Long,
            exp: Long
    ) : SessionToken(number, exp, iat)

    companion object TokenParser {

        private val gson: Gson = Gson()

        /**
         * Malformed JSON makes fromJson throw instead of returning a token.
         */
        fun access(json: String): UserToken {
            return gson.fromJson(json, UserToken::class.java)
        }

        fun refresh(json: String): RefreshToken {
            return gson.fromJson(json, RefreshToken::class.java)
        }

        fun temporary(json: String): TemporaryToken {
            return gson.fromJson(json, TemporaryToken::class.java)
        }
    }
}
