/*
 * A banner entry whose rotate value is the count the rotation filter reads.
 */
package app.menu.data

data class Banner(
    val name: String,
    val link: String,
    val image: String,
    val rotate: Int,
    override val weight: Int
) : BasketItemFilter.ItemCountSource {
    override val count: Int
        get() = rotate
}
