/*
 * Topping id, optional resolved Topping2, and number of copies ordered.
 */
package app.repeatorder

import app.menu.Topping2

data class RepeatTopping(
    val id: Int,
    val toppingImpl: app.menu.Topping2?,
    val count: Int
)
