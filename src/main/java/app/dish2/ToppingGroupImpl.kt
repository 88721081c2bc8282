/*
 * Named set of toppings, forming one entry of a dish's toppingGroups.
 */
package app.dish2

import app.menu.Topping2
import app.menu.ToppingGroup

data class ToppingGroupImpl(
    override val name: String,
    override val toppings: List<Topping2>
) : ToppingGroup
