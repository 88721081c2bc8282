/*
 * Pairs an id with a name, as listed in category children.
 */
package menu

data class Child(
    val id: Int,
    val name: String
)
