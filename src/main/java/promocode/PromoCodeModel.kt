/*
 * Promo code data, with a callback for the activate click.
 */
package promocode

data class PromoCodeModel(
    val value: String,
    val title: String,
    val description: String,
    val date: Long,
    val isActivated: Boolean,
    val onActivateClick: () -> Unit
)
