/*
 * An immutable order-kit record; equality and copying come from the data class.
 */
package order

data class Kit(
    val name:String,
    val id: String,
    val totalPrice: String,
    val price: Int,
    val count : String,
    val maxFreeCount: Int
)
