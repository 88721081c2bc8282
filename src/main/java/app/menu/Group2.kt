/*
 * A named group of levels and dishes; toString labels it "Group".
 */
package app.menu

data class Group2(
	val name: String,
	val levels: List<Level>,
	val dishes: List<LevelDish>
) {
	override fun toString(): String {
		return "Group(name=$name, levels=$levels, dishes=$dishes)"
	}
}
