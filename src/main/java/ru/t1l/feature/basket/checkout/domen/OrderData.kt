/*
 * Holds checkout form state as a singleton: basket, address, restaurant, contacts, payment and
 * delivery options. Two server results feed it. setCheckoutData brings settings, saved addresses
 * and restaurants. setBasketAnswer brings the calculated basket, which supplies the totals,
 * delivery intervals, stop flags and allowed payment types. Property setters keep dependent fields
 * consistent: they copy flat, floor and door from an address, drop choices that vanish from new
 * lists, and switch contactless off when delivery or payment no longer allow it. minPrice and
 * needAdd are recomputed whenever settings or the basket answer change.
 */
package ru.t1l.feature.basket.checkout.domen

import app.restaurant.model.Restaurant
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import ru.t1l.feature.basket.checkout.domen.model.Address
import ru.t1l.feature.basket.checkout.domen.model.Address.UserAddress
import ru.t1l.feature.basket.checkout.domen.model.BasketKit
import ru.t1l.feature.basket.checkout.domen.model.BasketSettings
import ru.t1l.feature.basket.checkout.domen.model.CalculateResult
import ru.t1l.feature.basket.checkout.domen.model.CheckoutData
import ru.t1l.feature.basket.checkout.domen.model.CutleryData
import ru.t1l.feature.basket.checkout.domen.model.CutleryType
import ru.t1l.feature.basket.checkout.domen.model.Dish
import ru.t1l.feature.basket.checkout.domen.model.PaymentType
import ru.t1l.feature.basket.checkout.domen.model.UserCards
import ru.t1l.feature.basket.checkout.domen.model.UserDataCards

@Singleton
class OrderData @Inject constructor(
    @Named("is_sberpay_available")
    private val _isSberPayAvailable: Provider<Boolean>,
    private val orderDataStorage: OrderDataStorage,
) {

    private val _restaurants = mutableListOf<Restaurant>()

    // Заказы
    // Список блюд из корзины.
    var kits: List<BasketKit>? = null
    val checkedOrders = mutableListOf<Dish>()

    /**
     * Setting an address copies its flat, floor and door into the editable fields, or empties them
     * when the address is null.
     */
    var address: Address? = null
        set(value) {
            field = value
            flat = value?.flat ?: ""
            floor = value?.floor ?: ""
            door = value?.door ?: ""
        }

    var checkoutData: CheckoutData? = null
        private set

    // Измененный адрес
    var editedAddress: Address? = null
    var isPromoUserApply = false

    // Доступные рестораны
    val restaurants: List<Restaurant>
        get() = _restaurants

    var restaurant: Restaurant? = null
    var editedRestaurant: Restaurant? = null

    var name: String = ""
    var email: String = ""
    var savedOnServerEmail: String = ""
    var phone: String = ""

    // Оплата
    var payment: PaymentType? = PaymentType.ONLINE
        set(value) {
            // Stored before checkContactless runs, so the check sees the new payment.
            field = value
            checkContactless()
        }
    var change = 0
    var paymentCard: UserCards? = null

    // Способ получения (доставка или самовывоз)
    var isDelivery = true
        set(value) {
            field = value
            // Any switch between delivery and pickup drops the delayed order and its date, then
            // re-checks contactless, which pickup turns off.
            isDelayed = false
            delayDate = 0
            checkContactless()
        }

    val deliveryTime: Int?
        get() = answer.delivery.time

    var minPrice = 0
        private set
    var needAdd = 0
        private set

    // Адрес
    var userAddresses = emptyList<UserAddress>()
        set(value) {
            // If the chosen address is a saved one whose id is missing from the new list, it is
            // cleared through the address setter, which also empties flat, floor and door; other
            // address kinds are kept.
            field = value
            (address as? UserAddress)?.let { address ->
                value.find { it.id == address.id }
                    ?: run { this.address = null }
            }
        }
    var pass = ""
    var comment: String = ""
    var orderComment: String = ""
    var flat = ""
    var floor = ""
    var door = ""
    // Отложить время заказа
    var isDelayed = false
    var delayDate: Long = 0
    var isContactless = false
        set(value) {
            field = value
            checkContactless()
        }

    // Карты
    var userCards = emptyList<UserCards>()
        set(value) {
            field = value
            // When no card in the new list has the selected card's id, the selected card stays
            // selected but its cardId is set to null; with no selected card nothing changes.
            val paymentUuid = paymentCard?.cardId
            if (value.none { it.cardId == paymentUuid })
                value.find { it.cardId == paymentUuid }
                    ?: (paymentCard ?: return).apply { cardId = null }
        }

    // Ответ
    var answer: CalculateResult = CalculateResult.empty
        /**
         * Starts as CalculateResult.empty and is replaced only by setBasketAnswer; the price,
         * delivery, interval and stop getters all read it.
         */
        private set

    var orderedRestaurants = emptyList<Restaurant>()
        private set

    /**
     * Stays empty until setCheckoutData passes the server settings through setSettings.
     */
    var settings: BasketSettings = BasketSettings.getEmpty()
        private set

    /**
     * Starts from the stored value; the setter keeps both in sync.
     */
    var saveCard = orderDataStorage.saveCard
        set(value) {
            field = value
            orderDataStorage.saveCard = value
        }

    var isGooglePlayPossible = false

    private val hasLunch
        get() = answer.payment.launchPresent

    private val minPriceWithAddress
        get() = answer.delivery.minPrice

    val deliveryPrice
        get() = answer.deliveryPrice

    // Итог с учетом скидок
    val total
        get() = answer.payment.total

    // Итог без скидок
    val sum
        get() = answer.payment.totalBase

    val cutleryData: CutleryData?
        get() {
            // A missing cutlery model counts as 0, so the result is null only for a negative
            // count.
            val count = cutlery?.count ?: 0
            return if (count >= 0)
                CutleryData(count)
            else
                null
        }

    /**
     * Built by setBasketAnswer from the SUSHISET entry and dropped by onCheckoutInitiated.
     */
    var cutlery: CutleryModel? = null
        private set

    val intervals
        get() = answer.delivery.intervals

    /**
     * SBERPAY stays only while the provider returns true, re-read on every access.
     * READY2PAY stays only once the wallet has answered ready (isGooglePlayPossible).
     */
    val availablePaymentTypes
        get() = answer.payment.available.filter {
            when (it) {
                PaymentType.SBERPAY -> _isSberPayAvailable.get()
                PaymentType.READY2PAY -> isGooglePlayPossible
                else -> true
            }
        }.sortedBy { it.order }

    val deferredEnable
        get() = answer.delivery.intervals.isNotEmpty()

    /**
     * True when the undiscounted sum plus delivery exceeds total, or an email is already saved on
     * the server; sum 1000, delivery 200, total 1100 gives 100, so email is required.
     */
    val isEmailRequired: Boolean
        get() = sum + deliveryPrice - total > 0 || savedOnServerEmail.isNotBlank()

    /**
     * Reported only once an address is chosen; without one the stop flag is ignored.
     */
    val isAddressOnStop
        get() = answer.delivery.isStop == 1 && address != null

    val isDishOnStop
        get() = answer.dishes.any { it.is_stop == 1 }

    val isPasswordApplied
        get() = answer.promo?.applied == true

    fun removeKit(
        index: Int
    ) {

    }

    fun addKit(
        index: Int
    ) {
        val list = kits?.toMutableList() ?: mutableListOf()
    }

    /**
     * Resets the user's entries and lists but keeps restaurant, payment, delivery mode, phone, the
     * basket answer, settings, cutlery and saveCard; nulling address also empties flat, floor and
     * door through its setter.
     */
    fun clear() {
        checkoutData = null
        address = null
        editedAddress = null
        isPromoUserApply = false
        userAddresses = emptyList()
        userCards = emptyList()
        comment = ""
        orderComment = ""
        _restaurants.clear()
        name = ""
        email = ""
        savedOnServerEmail = ""
        isDelayed = false
        delayDate = 0L
        change = 0
        pass = ""
        isContactless = false
        kits = null
    }

    /**
     * Forgets only cutlery and checked dishes, so the next basket answer rebuilds cutlery with its
     * default count.
     */
    fun onCheckoutInitiated() {
        cutlery = null
        checkedOrders.clear()
    }

    fun setBasketAnswer(
        answer: CalculateResult
    ) {
        // Stored before checkMinPrice, which reads the delivery minimum, total and delivery price
        // from this answer.
        this.answer = answer

        checkMinPrice()

        checkedOrders.clear()
        checkedOrders.addAll(answer.dishes)

        // Payment choices are corrected only for a real answer, never for CalculateResult.empty.
        if (answer != CalculateResult.empty) {
            val types = availablePaymentTypes
            val cards = userCards
            // A payment type missing from the available list is replaced by the first available
            // one, or null, but only when no card is selected.
            if (payment !in types && paymentCard == null)
                payment = types.firstOrNull()

            // A selected card absent from the current cards, compared by equality, falls back to
            // the first card or null.
            if (paymentCard != null && !cards.contains(paymentCard))
                paymentCard = cards.firstOrNull()
        }

        // Without delivery intervals a delayed order is switched off.
        if (!deferredEnable)
            isDelayed = false

        // Only the SUSHISET entry is tracked; when it equals the stored one, the model and its
        // user-set count are left alone.
        val cutlery = answer.cutlery.find { it.type == CutleryType.SUSHISET }
        if (this.cutlery?.cutlery != cutlery)
            // Read-only cutlery takes the server count; otherwise the previous count is kept, or
            // maxCount when there was none, so a stored 2 with maxCount 4 stays 2; no SUSHISET
            // entry sets cutlery to null.
            this.cutlery = cutlery?.let {
                CutleryModel(
                    cutlery = cutlery,
                    count = if (cutlery.readonly)
                        cutlery.count
                    else
                        this.cutlery?.count ?: cutlery.maxCount
                )
            }

        kits = answer.kits
    }

    fun setCheckoutData(
        data: CheckoutData
    ) {
        checkoutData = data
        // An email the user already typed is not overwritten by the server one.
        if (email.isBlank())
            email = data.email
        // Settings go first so minPrice and needAdd use the new minimums.
        setSettings(data.settings)
        userAddresses = data.userAddresses

        // Runs after the userAddresses setter may have cleared a vanished address; a single saved
        // address is then picked automatically.
        if (userAddresses.size == 1 && address == null)
            address = userAddresses[0]

        setRestaurants(data.restaurants)
    }

    fun setUserCards(data: UserDataCards) { userCards = data.userCards }

    private fun checkContactless() {
        // Contactless is allowed only for delivery paid ONLINE or READY2PAY. The nested
        // reset to false ends because isContactless is then false.
        if (isContactless
            && (payment != PaymentType.ONLINE && payment != PaymentType.READY2PAY
                    || !isDelivery)
        ) {
            isContactless = false
        }
    }

    private fun checkMinPrice() {
        checkMinPrice(
            minPrice = settings.minPrice,
            minPriceWithLunch = settings.minPriceWithLunch,
            minPriceWithAddress = minPriceWithAddress,
            total = total,
            deliveryPrice = deliveryPrice,
        )
    }

    private fun setRestaurants(
        list: List<Restaurant>,
    ) {
        // Refills the backing list in place, so the list returned by restaurants shows the new
        // content.
        _restaurants.clear()
        _restaurants += list

        // With no restaurants, delivery is forced (its setter also clears any delayed order) and
        // the chosen restaurant is left untouched.
        if (list.isEmpty()) {
            isDelivery = true
            orderedRestaurants = emptyList()
            return
        }

        // Chosen and edited restaurants are matched by id and dropped when absent from the new
        // list.
        restaurant?.let {
            if (list.find { it.id == restaurant?.id } == null)
                restaurant = null
        }

        editedRestaurant?.let {
            if (list.find { it.id == editedRestaurant?.id } == null)
                editedRestaurant = null
        }

        // Holds at most the first three restaurants.
        orderedRestaurants = _restaurants.take(3)

        // Falls back to the first restaurant when no chosen one survives.
        if (restaurant == null)
            restaurant = list[0]
    }

    private fun setSettings(
        value: BasketSettings,
    ) {
        settings = value
        checkMinPrice(
            minPrice = value.minPrice,
            minPriceWithLunch = value.minPriceWithLunch,
            minPriceWithAddress = minPriceWithAddress,
            total = total,
            deliveryPrice = deliveryPrice,
        )
    }

    private fun checkMinPrice(
        minPrice: Int,
        minPriceWithLunch: Int,
        minPriceWithAddress: Int,
        total: Int,
        deliveryPrice: Int,
    ) {
        // Both minimums are multiplied by 100 before comparison with total and deliveryPrice, and
        // the larger wins.
        this.minPrice = maxOf(minPriceWithAddress * 100, minPrice * 100)
        // The lunch minimum replaces it only when the basket has lunch and the settings minimum
        // exceeds the address minimum.
        val price = if (hasLunch && minPrice > minPriceWithAddress)
            minPriceWithLunch * 100
        else
            this.minPrice

        // The amount still missing, never negative: minPrice 700, address 500 and lunch minimum
        // 400 with lunch give 40000, plus delivery 0 minus total 35000 leaves 5000.
        needAdd = maxOf(0, price + deliveryPrice - total)
    }
}
