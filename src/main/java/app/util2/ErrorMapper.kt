/*
 * Maps a throwable to an analytics error by matching its type in order, so a class that fits
 * several branches gets the first one. Unlisted types are checked for a java.net class, first on
 * the throwable itself and then on its direct cause. Anything else is reported as OTHER.
 */
package app.util2

import app.auth.token.ApiErrorException
import app.auth.token.AuthException
import app.image3.NetworkException
import app.retry.ApiException
import app.retry.AuthorizationException
import app.retry.ResponseException
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics.Error
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics.ErrorType

/**
 * source is passed unchanged into every created error and may be null.
 */
internal fun Throwable.toAnalyticsError(source: String?): Error {
    return when (this) {
        is ResponseException -> Error.create(
            ErrorType.BACKEND_RETURN_INVALID_DATA,
            message,
            source
        )

        is ApiException -> Error.create(
            ErrorType.BACKEND_ERROR,
            message,
            source
        )

        is AuthorizationException -> Error.create(
            ErrorType.AUTHORIZATION,
            cause?.message,
            source
        )

        is NetworkException -> Error.create(
            ErrorType.NO_INTERNET,
            message,
            source
        )

        is ApiErrorException -> Error.create(
            ErrorType.AUTHORIZATION,
            "$code - $message",
            source
        )

        is AuthException -> Error.create(
            ErrorType.AUTHORIZATION,
            "$code - $message",
            source
        )

        else -> when {
            isJavaNetError() -> Error.create(
                ErrorType.BACKEND_IS_NOT_RESPONDING,
                message,
                source
            )

            // Only one level of cause is checked, and the cause's message is reported. For
            // example, an IOException wrapping a SocketTimeoutException reports the timeout's
            // message.
            cause?.isJavaNetError() == true -> Error.create(
                ErrorType.BACKEND_IS_NOT_RESPONDING,
                cause?.message,
                source
            )

            else -> Error.create(
                ErrorType.OTHER,
                message,
                source
            )
        }
    }
}

// True when the exception class is declared directly in the java.net package.
private fun Throwable.isJavaNetError(): Boolean {
    return javaClass.`package`?.name.equals("java.net", ignoreCase = true)
}
