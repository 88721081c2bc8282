/*
 * Turns the ErrorFields of a response into exceptions. checkResponse maps the message and code to
 * an AuthTokenException subtype. handleResponse then wraps the authorization-related subtypes in
 * AuthorizationException and rethrows the rest unchanged. A null ErrorFields, or code 200 with any
 * other message, returns normally.
 */
package app.network

import app.apollo.fragments.ErrorFields
import app.auth.token.AuthTokenException
import app.retry.AuthorizationException

class ResponseChecker {

    private fun checkResponse(errorFields: ErrorFields?) {
        if (errorFields == null) return
        // The message is tested before the code, so "incorrect token" yields IncorrectToken
        // whatever the code is, even 200.
        if (errorFields.message == "incorrect token") {
            throw AuthTokenException.IncorrectToken(errorFields.code, errorFields.message.toString())
        }
        // Cases are tried in order, so 401 and 403 match before the 400 range. For example, 404
        // gives ClientError, 503 gives ServerError and 302 gives UnknownError.
        when (errorFields.code) {
            HTTP_STATUS_OK -> return
            HTTP_STATUS_UNAUTHORIZED -> throw AuthTokenException.Unauthorized(errorFields.code, errorFields.message.toString())
            // This branch is reached only when the message is not "incorrect token", so a 403 here
            // ends as Forbidden.
            HTTP_STATUS_FORBIDDEN -> {
                if (errorFields.message == "incorrect token") {
                    throw AuthTokenException.IncorrectToken(errorFields.code, errorFields.message.toString())
                }
                throw AuthTokenException.Forbidden(errorFields.code, errorFields.message.toString())
            }

            in HTTP_STATUS_CLIENT_ERROR_START until HTTP_STATUS_CLIENT_ERROR_END ->
                throw AuthTokenException.ClientError(errorFields.code, errorFields.message.toString())

            in HTTP_STATUS_SERVER_ERROR_START until HTTP_STATUS_SERVER_ERROR_END ->
                throw AuthTokenException.ServerError(errorFields.code, errorFields.message.toString())

            else -> throw AuthTokenException.UnknownError(errorFields.code, errorFields.message.toString())
        }
    }

    @Suppress("ThrowsCount")
    fun handleResponse(errorFields: ErrorFields?) {
        try {
            checkResponse(errorFields)
        } catch (exception: AuthTokenException) {
            // Unauthorized, IncorrectToken and Forbidden are wrapped with the original as the
            // cause. ClientError, ServerError and UnknownError propagate as they are.
            when {
                exception is AuthTokenException.Unauthorized ||
                        exception is AuthTokenException.IncorrectToken ||
                        exception is AuthTokenException.Forbidden -> throw AuthorizationException(exception)

                else -> throw exception
            }
        }
    }

    private companion object {
        const val HTTP_STATUS_OK = 200
        const val HTTP_STATUS_UNAUTHORIZED = 401
        const val HTTP_STATUS_FORBIDDEN = 403
        /**
         * The ranges use until, which excludes the end, so client errors span 400–499 and server
         * errors 500–599.
         */
        const val HTTP_STATUS_CLIENT_ERROR_START = 400
        const val HTTP_STATUS_CLIENT_ERROR_END = 500
        const val HTTP_STATUS_SERVER_ERROR_START = 500
        const val HTTP_STATUS_SERVER_ERROR_END = 600
    }
}
