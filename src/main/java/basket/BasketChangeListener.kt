package basket

/**
 * Told after every change of the basket's items (CartModelImpl's observer).
 */
interface BasketChangeListener {
    fun onBasketChanged()
}
