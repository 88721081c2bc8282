/*
 * Turns the shared checkout state and the cart into one order request and submits it. buildOrders
 * turns cart items and headers into order lines. load then derives the client, delivery or
 * takeaway details, payment and promo code from orderData and hands the assembled BasketModel to
 * the repository. orderData must hold an address when isDelivery is set, or a restaurant
 * otherwise, because both are read with a non-null assertion.
 */
package app.checkout.di

import app.basket2.BasketItem as BasketItem2
import app.basket2.CartModel
import app.basket2.ValueLoader
import basket.BasketCheckoutRepository
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.OrderDataStorage
import ru.t1l.feature.basket.checkout.domen.model.Address
import ru.t1l.feature.basket.checkout.domen.model.BasketModel
import ru.t1l.feature.basket.checkout.domen.model.Client
import ru.t1l.feature.basket.checkout.domen.model.Delivery
import ru.t1l.feature.basket.checkout.domen.model.Order
import ru.t1l.feature.basket.checkout.domen.model.OrderResult
import ru.t1l.feature.basket.checkout.domen.model.Payment
import ru.t1l.feature.basket.checkout.domen.model.PaymentType
import ru.t1l.feature.basket.checkout.domen.model.Topping

/**
 * Отправка заказа
 * @param orderData данные заказа пользователя
 * @param fbToken пуш-токен клиента
 * @param basket корзина со всеми позициями
 * @param basketRepository репозиторий для отправки заказа
 * @param orderDataStorage хранилище настроек заказа (сохранение карты)
 */
internal class OrderSubmitter(
    private val orderData: OrderData,
    private val fbToken: String,
    private val basket: CartModel,
    private val basketRepository: BasketCheckoutRepository,
    private val orderDataStorage: OrderDataStorage
) : ValueLoader {

    private fun buildOrders(): MutableList<Order> {
        val result = basket.getItems().map {
            // Every cart item is expected to be BasketItem2; any other type makes the cast throw
            // ClassCastException.
            val item = it as BasketItem2
            Order(
                id = item.id,
                count = item.count,
                excludes = item.removedIngredients.map { ingredient -> ingredient.id },
                toppings = item.toppings
                    .map { topping -> Topping(topping.id, topping.count) }
            )
        }.toMutableList()
        // Headers become order lines with no exclusions or toppings and are appended after all
        // item lines.
        basket.getHeaders()
            .map { if (it.count == 0 || it.id == 3608) null else Order(it.id, it.count, emptyList(), emptyList()) } // пустые позиции и позиция 3608 не отправляются
            .mapNotNull { it }
            .let {
                result += it
            }
        return result
    }

    override suspend fun load(bonus: Int, confirm: Boolean): OrderResult {
        val orders = buildOrders()
        val client = Client(orderData.name, false, fbToken)
        // Integer division truncates, so a delayDate of 90500 gives 90. A non-delayed order sends
        // 0.
        val deliveryTimestamp =
            if (orderData.isDelayed) (orderData.delayDate / 1000).toInt() else 0
        val delivery = if (orderData.isDelivery) {
            val address = orderData.address!!
            Delivery.delivery(
                address.name,
                (address as? Address.UserAddress)?.id,
                address.latitude,
                address.longitude,
                orderData.flat,
                orderData.floor,
                orderData.door,
                orderData.isContactless,
                orderData.comment,
                orderData.orderComment,
                deliveryTimestamp
            )
        } else {
            val restaurant = orderData.restaurant!!
            Delivery.takeaway(
                restaurant.id,
                orderData.comment,
                orderData.orderComment,
                deliveryTimestamp
            )
        }
        // A stored card id forces the ONLINE type whatever orderData.payment says, and without a
        // card the card id is sent as an empty string. Change is sent only for cash payments and
        // is 0 otherwise.
        val payment = Payment(
            orderData.paymentCard?.cardId?.let { PaymentType.ONLINE.toString().lowercase() }
                ?: orderData.payment.toString().lowercase(), orderData.total,
            if (orderData.payment == PaymentType.CASH) orderData.change else 0,
            bonus, orderData.paymentCard?.cardId ?: "", orderDataStorage.saveCard
        )
        // The promo pass is included only when a promo was applied; otherwise an empty string is
        // sent.
        val input = BasketModel(
            client, orders, orderData.cutleryData,
            delivery, payment, orderData.kits,
            if (orderData.isPromoUserApply) orderData.pass else ""
        )
        // Email is sent only when it differs from the one already saved on the server, and null
        // otherwise.
        return basketRepository.submitOrder(
            input,
            confirm,
            email = if (orderData.email != orderData.savedOnServerEmail) orderData.email else null
        )
    }
}
