/*
 * A minimal cart extra whose count is changed in place by increment and decrement, with no bounds
 * checked.
 */
package app.basket2

class SimpleBasketItem(
    override val id: Int,
    val name: String,
    override val extraPrice: Int,
    val price: Int,
    override var count: Int,
    override val weight: Int
) : CartExtra {
    override fun increment() {
        count++
    }

    override fun decrement() {
        count--
    }
}
