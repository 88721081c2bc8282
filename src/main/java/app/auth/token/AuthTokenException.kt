package app.auth.token

/**
 * A field-level error{code message} that app.network.ResponseChecker maps by its code. Each
 * subclass carries the code with the message.
 */
sealed class AuthTokenException(val code: Int, message: String) : Exception(message) {

    class IncorrectToken(code: Int, message: String) : AuthTokenException(code, message)
    class Unauthorized(code: Int, message: String) : AuthTokenException(code, message)
    class Forbidden(code: Int, message: String) : AuthTokenException(code, message)
    class ClientError(code: Int, message: String) : AuthTokenException(code, message)
    class ServerError(code: Int, message: String) : AuthTokenException(code, message)
    class UnknownError(code: Int, message: String) : AuthTokenException(code, message)
}
