/*
 * Immutable holder for one menu entry, with equality comparing all five fields.
 */
package menu2

data class MenuItem(
    val id: String,
    val name: String,
    val image: String,
    val hideMobileLabel: Boolean,
    val url: String
)
