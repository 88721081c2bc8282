package app.jwt

import android.util.Base64
import java.nio.charset.Charset

object JwtDecoder {
    /**
     * Expects the URL-safe Base64 alphabet that JWT segments use, and UTF-8 text.
     */
    private fun decodeBase64(s: String): String =
        String(Base64.decode(s, Base64.URL_SAFE), Charset.forName("UTF-8"))

    // Decodes the second dot-separated segment of the token.
    fun extractPayload(string: String): String =
        decodeBase64(string.split(".")[1])
}
