/*
 * Callbacks a basket screen implements: purchase and checkout tracking, refresh and messages. Each
 * Action is a data-free singleton, so track calls can be told apart by identity.
 */
package app.basket2

interface BasketView {
    fun trackPurchase(id: String, count: Int, name: String, basket: CartModel)
    fun trackCheckoutOpened()
    fun refresh()
    fun track(action: Action)
    fun showMessage(message: String, important: Boolean)

    sealed class Action {
        object Address : Action()
        object DeliveryComment : Action()
        object Delay : Action()
        object Email : Action()
        object Flat : Action()
        object Floor : Action()
        object Comment : Action()
        object Name : Action()
        object Door : Action()
    }
}
