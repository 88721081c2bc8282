package app.basket2

interface BasketView {
    fun addItem(id: String, count: Int, name: String, basket: CartModel)
    fun clear()
    fun refresh()
    fun handleAction(action: BasketAction)
    fun showMessage(message: String, important: Boolean)

    /**
     * Because this class is sealed, a `when` over it must handle every object listed here.
     */
    sealed class BasketAction {
        object Idle : BasketAction()
        object Loading : BasketAction()
        object Success : BasketAction()
        object Failure : BasketAction()
        object Empty : BasketAction()
        object Refreshing : BasketAction()
        object Cancelled : BasketAction()
        object Added : BasketAction()
        object Removed : BasketAction()
    }
}
