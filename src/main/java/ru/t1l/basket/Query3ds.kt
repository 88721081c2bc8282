/*
 * Holds the three 3-D Secure form fields, filled by Gson from JSON with fromJson returning null on
 * any parse error, and renders them as a URL-encoded body.
 */
package ru.t1l.basket

import androidx.annotation.Keep
import com.google.gson.Gson
import java.net.URLEncoder

@Keep
class Query3ds private constructor(
    private val MD: String,
    private val PaReq: String,
    private val TermUrl: String,
) {
    /**
     * Each value is UTF-8 URL-encoded: MD "a b" and PaReq "x/y" become MD=a+b&PaReq=x%2Fy.
     */
    fun toUrlEncoded(): String =
        "MD=${URLEncoder.encode(MD, "UTF-8")}&" +
            "PaReq=${URLEncoder.encode(PaReq, "UTF-8")}&" +
            "TermUrl=${URLEncoder.encode(TermUrl, "UTF-8")}"

    companion object {
        fun fromJson(json: String): Query3ds? {
            return try {
                Gson().fromJson(json, Query3ds::class.java)
            } catch (_: Exception) {
                null
            }
        }
    }
}
