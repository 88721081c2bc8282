/*
 * A level with an optional name and its item strings.
 */
package app.menu

data class Level (
	val name: String?,
	val items: List<String>
)
