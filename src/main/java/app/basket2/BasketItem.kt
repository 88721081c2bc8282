/*
 * A cart line that can carry toppings and removed ingredients. Two secondary constructors build
 * lines without either. Equality and the description text depend on both lists. The count changes
 * in place through increment and decrement.
 */
package app.basket2

import app.phone.Quantity

class BasketItem(
    override val id: Int,
    override val name: String,
    toppings: List<Topping>,
    val removedIngredients: List<Ingredient>,
    override val subtotal: Int,
    override var count: Int,
    override val category: String,
    override val basePrice: Int,
    override val price: Int,
    override val path: List<String>,
    override val tags: List<String>,
    override val url: String,
    override val imageUrl: String,
    override val weight: Int,
    override val discount: Int
) : CartItem {

    /**
     * Sorting by name at construction makes equals and hashCode match lines whose toppings arrived
     * in a different order. The sort is stable, so toppings with the same name keep their input
     * order.
     */
    val toppings = toppings.sortedWith(ToppingComparator())
    private val cachedName = name

    /** The unit of the volume (or weight) this line is sold by. */
    override fun getUnit(): String = Quantity.of(weight, discount).unit

    /**
     * Delegates to the next constructor with a count of 1.
     */
    constructor(
        id: Int,
        name: String,
        price: Int,
        category: String,
        basePrice: Int,
        discount: Int,
        path: List<String>,
        tags: List<String>,
        url: String,
        image: String,
        weight: Int,
        discount2: Int
    ) : this(
        id,
        name,
        price,
        1,
        category,
        basePrice,
        discount,
        path,
        tags,
        url,
        image,
        weight,
        discount2
    )

    /**
     * Delegates to the primary constructor with empty topping and removed-ingredient lists,
     * forwarding the other arguments by position.
     */
    constructor(
        id: Int,
        name: String,
        price: Int,
        count: Int,
        category: String,
        basePrice: Int,
        discount: Int,
        path: List<String>,
        tags: List<String>,
        url: String,
        image: String,
        weight: Int,
        discount2: Int
    ) : this(
        id,
        name,
        emptyList(),
        emptyList(),
        price,
        count,
        category,
        basePrice,
        discount,
        path,
        tags,
        url,
        image,
        weight,
        discount2
    )

    /**
     * No bounds are checked, so repeated calls are not stopped at any limit.
     */
    override fun increment() {
        count++
    }

    override fun decrement() {
        count--
    }

    /**
     * Builds one labelled, comma-separated section per non-empty list and returns an empty string
     * when both lists are empty. For toppings Cheese and Ham, the loop leaves "…Cheese, Ham, ",
     * and the replace turns the last comma into a period but keeps the trailing space.
     */
    override fun getDescription(): String {
        val sb = StringBuilder()

        if (toppings.isNotEmpty()) {
            sb.append("Добавлено: ")
            for (topping in toppings) {
                sb.append(topping.name)
                sb.append(", ")
            }
            sb.replace(sb.length - 2, sb.length - 1, ".")
        }

        if (removedIngredients.isNotEmpty()) {
            // Adds a separator only when the toppings section was written first.
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append("Исключено: ")
            for (removedIngredient in removedIngredients) {
                sb.append(removedIngredient.name)
                sb.append(", ")
            }
            sb.replace(sb.length - 2, sb.length - 1, ".")
        }

        return sb.toString()
    }

    /**
     * Identity is id, name, toppings and removed ingredients, so lines that differ only in count,
     * price or other fields are equal. The javaClass check makes a subclass instance unequal to a
     * BasketItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BasketItem

        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.toppings != other.toppings) return false
        if (this.removedIngredients != other.removedIngredients) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps the two consistent for use in
     * hash-based collections.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + toppings.hashCode()
        result = 31 * result + removedIngredients.hashCode()
        return result
    }

    /**
     * Orders toppings by name only, so toppings that differ by id or count but share a name
     * compare as equal here.
     */
    class ToppingComparator : Comparator<Topping> {
        override fun compare(o1: Topping, o2: Topping): Int {
            return compareValues(o1.name, o2.name)
        }
    }
}
