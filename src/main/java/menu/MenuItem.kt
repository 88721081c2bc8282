/*
 * Menu entry whose icon and URL may be null, with a mutable isActive flag.
 */
package menu

data class MenuItem(
    val id: Int,
    val name: String,
    val icon: String?,
    val url: String?,
    var isActive: Boolean
)
