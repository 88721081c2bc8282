/*
 * Wraps a raw JWT string with its decoded session payload, token type and mellelor string; create
 * decodes the payload with JwtDecoder and picks the SessionToken factory for the type, and the
 * getters derive client id, expiry and registration from that payload.
 */
package app.auth4

import app.jwt.JwtDecoder
import auth2.SessionToken
import auth2.TokenType

class AuthToken private constructor(
    override val token: String,
    override val payload: SessionToken,
    override val type: TokenType,
    override val mellelor: String
) : auth2.AuthToken {

    override val clientId: String
        get() = (payload as? SessionToken.UserToken)?.uid ?: ""

    /**
     * Equality rests only on hash codes, which for this class come from the token string.
     */
    override fun equals(other: Any?): Boolean = other is auth2.AuthToken && hashCode() == other.hashCode()

    override fun hashCode() = token.hashCode()

    override val isExpired: Boolean
        get() {
            // exp is in seconds and the token counts as expired 15 s early, e.g. exp 1000 expires
            // at 1,000,000 − 15,000 = 985,000 ms.
            return payload.exp * 1000 - 15000 < System.currentTimeMillis()
        }

    override val isRegisteredUser: Boolean
        get() = (payload as? SessionToken.UserToken)?.sync ?: false

    companion object {
        fun create(
            token: String,
            tokenType: TokenType,
            mellelor: String
        ): auth2.AuthToken {
            val payload = JwtDecoder.extractPayload(token)
            val payloadData = when (tokenType) {
                TokenType.TEMPORARY -> SessionToken.temporary(payload)
                TokenType.ACCESS -> SessionToken.access(payload)
                TokenType.REFRESH -> SessionToken.refresh(payload)
            }
            return AuthToken(token, payloadData, tokenType, mellelor)
        }
    }
}
