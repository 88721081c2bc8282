package app.basket2

import ru.t1l.feature.basket.checkout.domen.model.OrderResult

/**
 * The result may be null.
 */
interface ValueLoader {
  suspend fun load(bonus: Int, confirm: Boolean): OrderResult
}
