package auth

import app.apollo.fragments.TokenFragment
import app.auth.token.ApiErrorException
import app.data.remote.DataSources
import auth2.TokenType
import app.auth4.AuthToken as AuthTokenImpl

/**
 * The access and refresh tokens of a Token answer. An error other than code 200 is thrown by its
 * code; a missing token or refresh is a ParseError.
 */
fun TokenFragment.toDataSources(): DataSources {
    error?.takeIf { it.code != 200 }?.let { e ->
        val message = e.message.orEmpty()
        throw when (e.code) {
            400 -> ApiErrorException.WrongCode(e.code, message)
            401 -> ApiErrorException.PhoneNumberRequired(e.code, message)
            403 -> ApiErrorException.PhoneNumberResend(e.code, message)
            429 -> ApiErrorException.TooManyRequests(e.code, message)
            in 500..599 -> ApiErrorException.ServerError(e.code, message)
            else -> ApiErrorException.UnknownError(e.code, message)
        }
    }
    val access = token ?: throw ApiErrorException.ParseError(0, "token is null")
    val refresh = refresh ?: throw ApiErrorException.ParseError(0, "refresh is null")
    return AuthRepository.TokenPair(
        AuthTokenImpl.create(access, TokenType.ACCESS, mellelor ?: ""),
        AuthTokenImpl.create(refresh, TokenType.REFRESH, mellelor ?: "")
    )
}
