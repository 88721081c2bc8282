package basket

import ru.t1l.feature.basket.checkout.domen.model.BasketData
import ru.t1l.feature.basket.checkout.domen.model.BasketModel
import ru.t1l.feature.basket.checkout.domen.model.CalculateResult
import ru.t1l.feature.basket.checkout.domen.model.CheckoutData
import ru.t1l.feature.basket.checkout.domen.model.OrderStatus
import ru.t1l.feature.basket.checkout.domen.model.OrderResult
import ru.t1l.feature.basket.checkout.domen.model.SimpleBasketAnswer
import ru.t1l.feature.basket.checkout.domen.model.UserDataCards

/**
 * Every method takes its continuation last; callers are promised only an Object result.
 */
interface BasketCheckoutRepository {
  suspend fun applyPromo(code: String, token: String)
  suspend fun clearBasket()
  suspend fun fetchBasket()
  suspend fun removeItem(code: String)
  suspend fun submitOrder(data: BasketModel, remember: Boolean, email: String?): OrderResult
  suspend fun updateBasket(data: BasketData)
  suspend fun validateBasket(data: BasketData): SimpleBasketAnswer
  suspend fun loadCheckoutData(): CheckoutData
  suspend fun loadUserCards(): UserDataCards
  /** Calculates the order the checkout form describes. */
  suspend fun submitOrder(data: BasketData): CalculateResult
  /** The order's status on the server: the only proof that it is paid. */
  suspend fun checkStatus(id: String, hash: String): OrderStatus
}
