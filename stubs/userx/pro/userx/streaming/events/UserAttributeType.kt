// Stand-in for the UserX SDK's user attribute types (not served here).
package pro.userx.streaming.events

enum class UserAttributeType {
    STRING,
    NUMBER,
    BOOLEAN;

    companion object {
        @JvmStatic
        fun convert(type: String?): UserAttributeType? = values().firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}
