/*
 * A value type compared by id and name. BasketItem's equals and hashCode rely on this when
 * comparing removed-ingredient lists, so changing these fields changes when two lines match.
 */
package app.basket2

class Ingredient(
    val id: Int,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ingredient) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ingredient(id=$id, name=$name)"
    }

}
