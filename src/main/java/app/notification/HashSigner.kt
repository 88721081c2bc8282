/*
 * Implements Transformer by hashing twice with HashUtils.sha1Hex; the app key is read from
 * PushPreferences on every call.
 */
package app.notification

import app.push2.PushPreferences

// Подписывает запросы: hash = getHash(prefix + key + relativePath + getHash(body) + salt)

class HashSigner(private val preferences: PushPreferences) : Transformer {

    override fun transform(body: String, relativePath: String, salt: String): String {
        val bodyHash = HashUtils.sha1Hex(body)
        // The order of the parts is fixed; any reordering yields a different signature.
        val requestToHash = STATIC_PREFIX + preferences.getAppKey() + relativePath + bodyHash + salt
        return HashUtils.sha1Hex(requestToHash)
    }

    private companion object {
        private const val STATIC_PREFIX = "HASH_PREFIX_PLACEHOLDER"
    }
}
