/*
 * Promo code screen state; its only shown case is Empty.
 */
package promocode

sealed class PromoCodeState {
    object Empty : PromoCodeState()
}
