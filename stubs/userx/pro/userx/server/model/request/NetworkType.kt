// Stand-in for the UserX SDK's network kinds (not served here), named by the platform's network
// type names.
package pro.userx.server.model.request

enum class NetworkType(private val value: String) {
    WIFI("WIFI"),
    MOBILE("MOBILE"),
    NONE("NONE"),
    OTHER("OTHER");

    fun getValue() = value

    companion object {
        @JvmStatic
        fun fromValue(typeName: String?): NetworkType = when {
            typeName == null -> NONE
            else -> values().firstOrNull { it.value.equals(typeName, ignoreCase = true) } ?: OTHER
        }
    }
}
