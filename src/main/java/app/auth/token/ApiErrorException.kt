package app.auth.token

/**
 * The error{code message} of a Token answer (sign-in, refresh, profile), by its code; see
 * auth.toDataSources. Not sealed: CodeViewModel's when lists only the sign-in cases.
 */
abstract class ApiErrorException(val code: Int, message: String) : Exception(message) {

    class WrongCode(code: Int, message: String) : ApiErrorException(code, message)
    class PhoneNumberRequired(code: Int, message: String) : ApiErrorException(code, message)
    class PhoneNumberResend(code: Int, message: String) : ApiErrorException(code, message)
    class TooManyRequests(code: Int, message: String) : ApiErrorException(code, message)
    class ServerError(code: Int, message: String) : ApiErrorException(code, message)
    class UnknownError(code: Int, message: String) : ApiErrorException(code, message)
    class NetworkError(code: Int, message: String) : ApiErrorException(code, message)
    class ParseError(code: Int, message: String) : ApiErrorException(code, message)
}
