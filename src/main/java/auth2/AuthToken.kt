package auth2

/**
 * A session token as the app keeps it: the raw string, its decoded payload and its type.
 * Implemented by app.auth4.AuthToken, which app.auth4.AuthToken.create builds.
 */
interface AuthToken {
    val token: String
    val payload: SessionToken
    val type: TokenType
    val mellelor: String
    val clientId: String
    val isExpired: Boolean
    val isRegisteredUser: Boolean
}
