/*
 * Hashes strings to hexadecimal MD5 and checks strings against a simple email pattern.
 */
package app.ui

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun String.md5(): String? {
    var digest: MessageDigest? = null
    try {
        digest = MessageDigest.getInstance("MD5")
        digest!!.update(this.toByteArray())
        // The hex form of the BigInteger drops leading zeros, so the result can be shorter than 32
        // characters.
        return BigInteger(1, digest.digest()).toString(16)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return null
    }
}

internal fun String.isValidEmail(): Boolean {
    val regex = Regex("^[\\w._+-]+@(?:[\\w-]+\\.)+[A-Za-z]{2,6}$", RegexOption.IGNORE_CASE)
    return regex.matches(this)
}
