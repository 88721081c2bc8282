/*
 * Wraps a header map for presence checks and lookup by name, where a name with no entry gives
 * null. EMPTY is a single shared instance that has no entries.
 */
package app.headers

class HeaderMap(
    private val headers: Map<String, String>
) {

    fun hasHeader(headerName: String): Boolean {
        return headers.containsKey(headerName)
    }

    fun getHeader(header: String): String? {
        return headers[header]
    }

    companion object {
        @JvmField
        val EMPTY = HeaderMap(emptyMap())
    }
}
