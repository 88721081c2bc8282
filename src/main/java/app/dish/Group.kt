/*
 * A named option group whose list may hold null items.
 */
package app.dish

data class Group(
    val name: String?,
    val items: List<GroupItem?>
)
