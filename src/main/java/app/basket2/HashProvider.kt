package app.basket2

/**
 * Told by the basket whenever its contents change.
 */
interface HashProvider {
    fun notifyChanged()
}
