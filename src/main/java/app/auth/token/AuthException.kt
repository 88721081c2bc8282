/*
 * Sealed hierarchy of failures that carry an integer code and a message. The six subclasses add
 * nothing but their type, so handlers tell the cases apart by subclass.
 */
package app.auth.token

sealed class AuthException(val code: Int, message: String) : Exception(message) {

    class NetworkAuthException(code: Int, message: String) : AuthException(code, message)
    class ServiceAuthException(code: Int, message: String) : AuthException(code, message)
    class ClientAuthException(code: Int, message: String) : AuthException(code, message)
    class RateLimitAuthException(code: Int, message: String) : AuthException(code, message)
    class ParseAuthException(code: Int, message: String) : AuthException(code, message)
    class StorageAuthException(code: Int, message: String) : AuthException(code, message)
}
