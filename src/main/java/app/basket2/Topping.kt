/*
 * A value type whose equality covers id, name and count. Two toppings that differ only in count
 * are unequal, which also makes BasketItems holding them unequal. BasketItem's comparator,
 * however, orders toppings by name alone.
 */
package app.basket2

class Topping(
    val id: Int,
    val name: String,
    val count: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topping) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "Topping(id=$id, name=$name, count=$count)"
    }
}
