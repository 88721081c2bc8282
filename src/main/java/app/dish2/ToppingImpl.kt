/*
 * Selectable topping with its price and factor, the factor mapped from toppingWeight.
 */
package app.dish2

import app.menu.Topping2

data class ToppingImpl(
    override val id: Int,
    override val name: String,
    override val price: Int,
    override val factor: Int
) : Topping2
