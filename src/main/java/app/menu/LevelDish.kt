/*
 * Links a dish identifier to a list of integer levels.
 */
package app.menu

data class LevelDish(
	val id: String,
	val levels: List<Int>
)
