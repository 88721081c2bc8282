// Stand-in for the UserX SDK's user attribute actions (not served here).
package pro.userx.streaming.events

enum class UserAttributeAction {
    SET,
    UNSET;

    companion object {
        @JvmStatic
        fun convert(action: String?): UserAttributeAction? = values().firstOrNull { it.name.equals(action, ignoreCase = true) }
    }
}
