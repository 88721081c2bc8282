/*
 * Holds a title string and a flag for whether the basket button is shown.
 */
package app.model3

data class TitleModel(
    val title: String,
    val showBasketButton: Boolean,
)
