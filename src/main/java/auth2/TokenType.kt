package auth2

/**
 * Kinds of session token. Stored by name (app.auth3.TokenStorage), so the names must stay.
 */
enum class TokenType {
    TEMPORARY,
    ACCESS,
    REFRESH
}
