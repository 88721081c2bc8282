/*
 * Drives a checkout screen: it keeps the order form in the shared OrderData, turns it and the
 * basket into a list of CheckoutItem rows, has the server recalculate the order, then submits it
 * and hands the UI a payment event. At startup, init fills in contact data and calls
 * loadCheckoutData, which fetches checkout data and cards and then unblocks rebuildScreen.
 * rebuildScreen sends the basket for calculation after a short debounce and redraws through
 * buildScreenItems. Row callbacks change orderData and either redraw locally or trigger a
 * recalculation. Loading, recalculation, submission and status checks share one checkoutJob slot,
 * so starting one cancels the one before.
 */
package checkout.ui

import config.ConfigRepository
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retry.ApiException
import app.callback.ActionCallbacks
import app.retry.AuthorizationException
import app.retry.ResponseException
import event.Event
import app.payments.googlepay.GooglePayRequestFactory
import app.phone.PhoneUtils
import app.phone.PreferencesStore
import app.ui.items.CheckoutItem
import app.ui.items.CheckoutItem.PromoCode
import app.ui.items.CheckoutItem.TextItem
import app.ui.items.CountModel
import app.ui.items.TwoButtonsModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.payment.model.PaymentEvent
import app.payment.model.PaymentState
import pricing.PriceFormatter
import basket.BasketCheckoutRepository
import resources.R
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.OrderDataStorage
import ru.t1l.feature.basket.checkout.domen.model.Address
import ru.t1l.feature.basket.checkout.domen.model.BasketData
import ru.t1l.feature.basket.checkout.domen.model.CheckDelivery
import ru.t1l.feature.basket.checkout.domen.model.Order
import ru.t1l.feature.basket.checkout.domen.model.OrderResult
import ru.t1l.feature.basket.checkout.domen.model.PaymentType
import ru.t1l.feature.basket.checkout.domen.model.Topping
import app.basket2.BasketAddTracker
import app.basket2.BasketItem
import app.basket2.BasketView
import app.basket2.CartModel
import app.basket2.OrderTracker
import app.basket2.ValueLoader
import auth2.SessionToken as TokenPayload
import app.state2.LoadState
import authstore.TokenStore
import app.ui.asViewState as asState
import app.ui.isValidEmail
import app.ui.IntegerUtils
import app.ui.safeInvoke
import com.google.android.gms.wallet.PaymentDataRequest as GooglePayRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

class CheckoutViewModel(
    basket: CartModel,
    orderData: OrderData,
    basketRepository: BasketCheckoutRepository,
    fbToken: String,
    tokenStore: TokenStore,
    checkoutAnalytics: BasketView,
    addToCartUseCase: BasketAddTracker,
    removeFromCartUseCase: OrderTracker,
    editableAddressRepository: ConfigRepository,
    preferencesHelper: PreferencesStore,
    authAnalytics: ActionCallbacks,
    createOrderUseCase: ValueLoader,
    orderDataStorage: OrderDataStorage
) : ViewModel() {

    /**
     * Cart whose items become the product rows, the order lines sent for calculation and the data
     * for the purchase event.
     */
    private val basket = basket

    /**
     * Mutable form state shared by every callback; the row builder reads it and the server answers
     * are written back into it.
     */
    private val orderData = orderData

    private val checkoutRepository = basketRepository

    private val fbToken = fbToken

    private val tokenStore = tokenStore

    private val checkoutAnalytics = checkoutAnalytics

    private val addToCartUseCase = addToCartUseCase

    private val removeFromCartUseCase = removeFromCartUseCase

    private val editableAddressRepository = editableAddressRepository

    private val preferencesHelper = preferencesHelper

    private val authAnalytics = authAnalytics

    private val createOrderUseCase = createOrderUseCase

    private val orderDataStorage = orderDataStorage

    /**
     * Formats the stored phone for display in the contact form.
     */
    private val phoneMasker = PhoneUtils.PhoneFormatter()

    /**
     * Screen load state; loading, success, error and overlay variants are derived from the current
     * value, so it is set in init before anything copies it.
     */
    private val screenState = MutableLiveData<PaymentState>()

    private val screenStateData: LiveData<PaymentState> = screenState

    /**
     * Latest list of rows; each buildScreenItems call replaces the whole list.
     */
    private val itemsLive = MutableLiveData<List<CheckoutItem>>()

    private val items: LiveData<List<CheckoutItem>> = itemsLive

    /**
     * One-shot UI commands such as errors, navigation and payment launches, wrapped in Event.
     */
    private val alertLive = MutableLiveData<Event<PaymentEvent>>()

    private val alerts: LiveData<Event<PaymentEvent>> = alertLive

    /**
     * Bound to the delivery or takeaway switch; set from orderData each time rows are built.
     */
    private val deliveryToggle = ObservableBoolean()

    /**
     * Bound to the ASAP or later switch; true means not delayed.
     */
    private val asapToggle = ObservableBoolean()

    /**
     * Bound to the order button while a submission is running; reset on success and on every
     * failure path except authorization.
     */
    private val submitting = ObservableBoolean(false)

    /**
     * The one job slot shared by load, recalculation, submission and status check; each of them
     * cancels the previous job before storing its own.
     */
    private var checkoutJob: Job? = null

    /**
     * Result of the last created order; onPaymentResult and checkOrderStatus match against it, and
     * submitOrder resets it to null.
     */
    private var orderResult: OrderResult? = null

    /**
     * Set once the override promo code has been typed; nothing in this class resets it, so
     * validateOrder skips the minimum amount check from then on.
     */
    private var skipMinAmountCheck = false

    /**
     * Time of the last failed load, used to space out retries.
     */
    private var lastLoadTimeMillis = 0L

    /**
     * True after a failed load, so the next load waits out the remaining part of retryDelayMillis.
     */
    private var retryPending = false

    private val retryDelayMillis = 4000L

    /**
     * While true, rebuildScreen does nothing; only a successful loadCheckoutData clears it, so no
     * recalculation runs before checkout data exists.
     */
    private var isUpdateBlocked = true

    init {
        screenState.value = PaymentState.create()

        // A saved user token fills in the name only when it is blank, so typed text is kept, while
        // the phone is always taken from the token.
        val userToken = tokenStore.get()?.payload as? TokenPayload.UserToken
        if (userToken != null) {
            if (orderData.name.isBlank()) {
                orderData.name = userToken.name ?: ""
                checkoutAnalytics.track(BasketView.Action.Name)
            }
            orderData.phone = userToken.phone
        }

        // Takeaway needs a chosen restaurant, so without one the form switches back to delivery.
        if (!orderData.isDelivery && orderData.restaurant == null) {
            orderData.isDelivery = true
        }

        var isFirstAddressState = true
        viewModelScope.launch {
            editableAddressRepository.state.collect {
                // The current state arrives on subscription; only later changes trigger a recalculation
                if (isFirstAddressState) {
                    isFirstAddressState = false
                } else {
                    rebuildScreen()
                }
            }
        }

        checkoutAnalytics.trackCheckoutOpened()
        orderData.onCheckoutInitiated()

        // Rows are drawn from the local data at once; the load that follows starts the first
        // recalculation when it succeeds.
        buildScreenItems()
        loadCheckoutData()
    }


    fun getItems(): LiveData<List<CheckoutItem>> = items

    fun getAlerts(): LiveData<Event<PaymentEvent>> = alerts

    fun getScreenState(): LiveData<PaymentState> = screenStateData

    fun getSubmitting(): ObservableBoolean = submitting

    /**
     * Only a real change redraws, and only locally, because availability does not affect the
     * server calculation.
     */
    fun setGooglePayAvailable(isAvailable: Boolean) {
        val changed = isAvailable != orderData.isGooglePlayPossible
        orderData.isGooglePlayPossible = isAvailable
        if (changed) buildScreenItems()
    }

    fun refreshAll() {
        rebuildScreen()
    }

    /**
     * Rejects a second tap while the shared job is still active, runs validateOrder, then shows
     * the overlay and the submitting flag before creating the order.
     */
    fun submitOrder() {
        val job = checkoutJob
        if (job != null && job.isActive) {
            alertLive.value = Event.create(PaymentEvent.ShowError(""))
            return
        }
        if (!validateOrder()) return

        screenState.value = screenState.value?.withLoadingOverlay()
        submitting.set(true)
        orderResult = null

        checkoutJob?.cancel()
        // The payment type is read before launching, so a later change does not alter which
        // payment flow this submission starts.
        val paymentType = orderData.payment
        checkoutJob = viewModelScope.launch {
            try {
                if (orderData.email != orderData.savedOnServerEmail) {
                    orderData.email
                }
                val result = createOrderUseCase.load(3, !preferencesHelper.hasOrders)

                // The order id and hash are kept both in memory and in orderDataStorage, so
                // checkOrderStatus can fall back to the stored copy when orderResult is null.
                orderResult = result
                preferencesHelper.hasOrders = !result.isFirstOrder
                orderDataStorage.orderId = result.id
                orderDataStorage.orderHash = result.hash

                // Maps the payment type to the UI action: ONLINE and SBP open the returned URI,
                // READY2PAY needs a token and builds a Google Pay request from the total, and
                // SBERPAY needs a bank invoice id. Every other type counts as already placed, so
                // the purchase is recorded, the data is cleared and Pay is sent. A missing field
                // throws and falls into the generic error branch below.
                val sideEffect: PaymentEvent = when (paymentType) {
                    PaymentType.ONLINE -> PaymentEvent.OnlinePayment(
                        result.uri ?: throw ResponseException("order url is null")
                    )
                    PaymentType.SBP -> PaymentEvent.OnlinePayment(
                        result.uri ?: throw ResponseException("order url is null")
                    )
                    PaymentType.READY2PAY -> {
                        val total = result.total ?: 0L
                        if (result.token == null) throw IllegalStateException("payment token in null")
                        PaymentEvent.GooglePay(loadPaymentInfoOf(total))
                    }
                    PaymentType.SBERPAY -> PaymentEvent.SberPay(
                        sberPayUrlOf(result.bankInvoiceId ?: throw IllegalStateException("bankInvoiceId is null"))
                    )
                    else -> {
                        clearOrderAndData()
                        PaymentEvent.Pay
                    }
                }

                alertLive.value = asState(sideEffect)
                submitting.set(false)
                screenState.value = screenState.value?.withSuccess()
            } catch (e: AuthorizationException) {
                Logger.error(e)
                authAnalytics.release()
                tokenStore.clear()
                alertLive.value = asState(PaymentEvent.Back)
                alertLive.value = Event.create(PaymentEvent.Refresh)
            } catch (e: CancellationException) {
                Logger.warn(e)
                submitting.set(false)
                throw e
            } catch (e: Throwable) {
                Logger.error(e)
                submitting.set(false)
                // Server messages about a changed total or an invalid bonus amount mean the
                // calculation is out of date: the order is recalculated and redrawn, and the user
                // goes Back without the generic error.
                if (isRecoverableOrderError(e)) {
                    rebuildScreen { buildScreenItems() }
                    alertLive.value = asState(PaymentEvent.Back)
                    return@launch
                }
                screenState.value = screenState.value?.withSuccess()
                alertLive.value = asState(PaymentEvent.Back)
                alertLive.value = Event.create(PaymentEvent.ShowError("Ошибка при отправке данных. Повторите попытку позднее"))
            }
        }
    }

    /**
     * Retrying means reloading checkout data, and that load waits out the rest of the retry delay.
     */
    fun retryOrder() {
        loadCheckoutData()
    }

    /**
     * Only a result whose id and hash both match the last created order starts a status check;
     * when no order exists in memory, nothing happens.
     */
    fun onPaymentResult(id: String, hash: String) {
        if (id == orderResult?.id && hash == orderResult?.hash) {
            checkOrderStatus()
        }
    }

    /**
     * Cancels any running job, asks the server for the payment status and sends Pay when it is
     * paid, or Retry when it is unpaid or the request fails; the overlay is cleared at the end
     * either way.
     */
    fun checkOrderStatus() {
        checkoutJob?.cancel()
        screenState.value = screenState.value?.withLoadingOverlay()

        checkoutJob = viewModelScope.launch {
            try {
                // The in-memory result is preferred, and the values persisted by submitOrder are
                // used when either field is blank.
                var orderId = orderResult?.id
                var orderHash = orderResult?.hash
                if (orderId.isNullOrBlank() || orderHash.isNullOrBlank()) {
                    orderId = orderDataStorage.orderId
                    orderHash = orderDataStorage.orderHash
                }
                if (orderId.isNullOrBlank() || orderHash.isNullOrBlank()) {
                    alertLive.value = Event.create(PaymentEvent.Retry)
                }

                val status = checkoutRepository.checkStatus(orderId ?: "", orderHash ?: "")
                if (status.isPaid) {
                    clearOrderAndData()
                    alertLive.value = Event.create(PaymentEvent.Pay)
                } else {
                    alertLive.value = Event.create(PaymentEvent.Retry)
                }
            } catch (e: Exception) {
                alertLive.value = Event.create(PaymentEvent.Retry)
            }
            screenState.value = screenState.value?.withSuccess()
        }
    }

    /**
     * Clearing a delay changes the delivery time and so needs a recalculation; when no delay was
     * set, a local redraw is enough.
     */
    fun cancelDelay() {
        val wasDelayed = orderData.isDelayed
        orderData.isDelayed = false
        orderData.delayDate = 0L

        if (wasDelayed) rebuildScreen() else buildScreenItems()
    }

    /**
     * Stores the chosen time as epoch milliseconds; buildBasketData later sends it in seconds.
     */
    fun scheduleDelivery(date: Date) {
        orderData.isDelayed = true
        orderData.delayDate = date.time
        rebuildScreen()
    }

    /**
     * Rebuilds the whole row list from orderData, the basket and the screen state, and wires each
     * row's callbacks. Local-only edits such as cutlery, text fields and promo typing call this
     * again directly, while changes that affect price or delivery go through rebuildScreen. It
     * runs twice per recalculation: once before the request and once with the answer.
     */
    private fun buildScreenItems() {
        val screenItems = mutableListOf<CheckoutItem>()

        screenItems.add(TextItem("Заказ"))

        deliveryToggle.set(orderData.isDelivery)
        asapToggle.set(!orderData.isDelayed)

        val productItems = mutableListOf<CheckoutItem.ProductItem>()
        // Basket items and checkedOrders are matched by position, so the server answer must keep
        // basket order.
        for ((index, dish) in basket.getItems().withIndex()) {
            // Falls back to the basket count when the calculated order has no entry at this position
            val stock = safeInvoke {
                val checkedDish = orderData.checkedOrders[index]
                Pair(checkedDish.count, checkedDish.is_stop)
            } ?: Pair(dish.count, 0)
            val countModel = CountModel(
                dish.count,
                {
                    // Adding changes the price, so it recalculates; decrementing and removing go
                    // through checkBasketAndRefresh, which closes the screen once the basket is
                    // empty.
                    addToCartUseCase.add(dish, 1)
                    rebuildScreen()
                },
                {
                    removeFromCartUseCase.cancelOrder(dish)
                    checkBasketAndRefresh()
                }
            )
            val productItem = CheckoutItem.ProductItem(
                dish.hashCode(),
                dish.name,
                dish.imageUrl,
                dish.weight,
                dish.discount,
                dish.price,
                countModel,
                dish.getDescription(),
                stock.second == 0
            ) {
                removeFromCartUseCase.submitOrder(dish)
                checkBasketAndRefresh()
            }
            // Items with a count of 0 get no row.
            if (productItem.countModel.count > 0) {
                productItems.add(productItem)
            }
        }

        // Gifts from the promo answer come before the products; the spacer and product rows are
        // added only when at least one product is left.
        orderData.answer.promo?.gifts?.forEach { gift ->
            screenItems.add(CheckoutItem.GiftItem(gift.name ?: ""))
        }

        if (productItems.isNotEmpty()) {
            screenItems.add(CheckoutItem.Spacer)
            screenItems.addAll(productItems)
        }

        // Cutlery appears only when both the cutlery data and its dish are present; its count
        // changes locally and is not recalculated.
        orderData.cutlery?.let { cutleryData ->
            cutleryData.cutlery.dish?.let { dish ->
                val title = dish.name
                val subtitle = dish.images.firstOrNull().orEmpty()
                val countModel = CountModel(
                    cutleryData.count,
                    {
                        orderData.cutlery?.let {
                            // Increment is allowed only when the item is not readonly and the
                            // count is below maxCount; for example, with maxCount 3, count 3 stays
                            // at 3.
                            if (!it.cutlery.readonly && it.cutlery.maxCount > it.count) {
                                it.count++
                                buildScreenItems()
                            }
                        }
                    },
                    {
                        orderData.cutlery?.let {
                            if (it.count > 0 && !it.cutlery.readonly) {
                                it.count--
                                buildScreenItems()
                            }
                        }
                    },
                    orderData.cutlery?.let {
                        it.count <= it.cutlery.maxCount && !it.cutlery.readonly
                    } ?: false,
                    orderData.cutlery?.let {
                        it.count > 0 && !it.cutlery.readonly
                    } ?: false
                )
                screenItems.add(CheckoutItem.ProductAddonItem(title, subtitle, countModel))
            }
        }

        screenItems.add(CheckoutItem.CommentField(
            orderData.sum, orderData.orderComment
        ) { text ->
            if (orderData.orderComment.isBlank() && text.isNotBlank()) {
                checkoutAnalytics.track(BasketView.Action.Comment)
            }
            orderData.orderComment = text
        })

        screenItems.add(CheckoutItem.ContactForm(
            orderData.name,
            { text ->
                if (orderData.name.isBlank() && text.isNotBlank()) {
                    checkoutAnalytics.track(BasketView.Action.Name)
                }
                orderData.name = text
            },
            phoneMasker.format(orderData.phone),
            orderData.email,
            {}
        ))

        // With no restaurants there is nothing to pick up from, so the delivery or takeaway switch
        // is replaced by a plain heading.
        if (orderData.restaurants.isNotEmpty()) {
            screenItems.add(CheckoutItem.DeliveryItem(
                TwoButtonsModel(
                    deliveryToggle,
                    R.string.delivery,
                    R.drawable.toggle_start,
                    {
                        orderData.isDelivery = true
                        deliveryToggle.set(orderData.isDelivery)
                        rebuildScreen()
                    },
                    R.string.takeaway,
                    R.drawable.toggle_end,
                    {
                        orderData.isDelivery = false
                        deliveryToggle.set(orderData.isDelivery)
                        rebuildScreen()
                    }
                )
            ))
        } else {
            screenItems.add(TextItem("Доставка"))
        }

        if (orderData.isDelivery) {
            for (userAddress in orderData.userAddresses) {
                // A saved address row is marked selected when it equals the current address;
                // choosing a different one sets it and recalculates.
                screenItems.add(CheckoutItem.AddressItem(
                    userAddress.id, userAddress.name, userAddress == orderData.address
                ) {
                    if (orderData.address != null) {
                        checkoutAnalytics.track(BasketView.Action.Address)
                    }
                    if (orderData.address != userAddress) {
                        orderData.address = userAddress
                        rebuildScreen()
                    }
                })
            }

            // An address edited outside the saved list gets an empty id; buildBasketData sends a
            // null id for it and only its name and coordinates.
            orderData.editedAddress?.let { editedAddress ->
                screenItems.add(CheckoutItem.AddressItem(
                    "", editedAddress.name, editedAddress == orderData.address
                ) {
                    if (orderData.address != editedAddress) {
                        orderData.address = editedAddress
                        rebuildScreen()
                    }
                })
            }

            screenItems.add(CheckoutItem.NewAddressItem {
                // The new address request carries the delay date.
                alertLive.value = asState(PaymentEvent.PickAddress(orderData.delayDate))
            })
        } else {
            for (restaurant in orderData.restaurants) {
                screenItems.add(CheckoutItem.RestaurantItem(
                    restaurant.name, restaurant.work, orderData.restaurant == restaurant
                ) {
                    if (orderData.restaurant != restaurant) {
                        orderData.restaurant = restaurant
                        rebuildScreen()
                    }
                })
            }
        }

        screenItems.add(CheckoutItem.DeliveryForm(
            orderData.flat, { text ->
                if (orderData.flat.isBlank() && text.isNotBlank()) {
                    checkoutAnalytics.track(BasketView.Action.Flat)
                }
                orderData.flat = text
            },
            orderData.door, { text ->
                if (orderData.door.isBlank() && text.isNotBlank()) {
                    checkoutAnalytics.track(BasketView.Action.Door)
                }
                orderData.door = text
            },
            orderData.floor, { text ->
                if (orderData.floor.isBlank() && text.isNotBlank()) {
                    checkoutAnalytics.track(BasketView.Action.Floor)
                }
                orderData.floor = text
            },
            TwoButtonsModel(
                asapToggle,
                R.string.asap,
                R.drawable.toggle_start,
                {
                    // Switching back to ASAP recalculates only when a delay had been set;
                    // delayDate is kept, unlike in cancelDelay.
                    val wasDelayed = orderData.isDelayed
                    orderData.isDelayed = false
                    asapToggle.set(!orderData.isDelayed)
                    if (wasDelayed) rebuildScreen()
                },
                R.string.later,
                R.drawable.toggle_end_time,
                {
                    checkoutAnalytics.track(BasketView.Action.Delay)
                    // The later option only opens the date dialog when deferred delivery is
                    // enabled; otherwise an error is shown and nothing changes.
                    if (!orderData.deferredEnable) {
                        alertLive.value = asState(PaymentEvent.ShowError("Отложенная доставка не доступна"))
                    } else {
                        alertLive.value = Event.createOnce(
                            PaymentEvent.ShowDelayDateDialog(
                                orderData.delayDate, orderData.intervals, false
                            )
                        )
                    }
                }
            ),
            if (orderData.isDelayed) dateFormat.format(orderData.delayDate) else {
                if (orderData.deliveryTime == null)
                    "Для уточнения времени заказа с вами свяжется оператор"
                else
                    "Через ${orderData.deliveryTime} мин."
            },
            {
                if (orderData.isDelayed) {
                    alertLive.value = Event.createOnce(
                        PaymentEvent.ShowDelayDateDialog(orderData.delayDate, orderData.intervals, false)
                    )
                }
            },
            orderData.comment
        ) { text ->
            if (orderData.comment.isBlank() && text.isNotBlank()) {
                checkoutAnalytics.track(BasketView.Action.DeliveryComment)
            }
            orderData.comment = text
        })

        // APPLIED needs the user to have applied the code and the server to have accepted it;
        // NOT_APPLIED is shown only after a successful load, so a pending calculation is not shown
        // as a rejection.
        val promoState = when {
            orderData.isPromoUserApply && orderData.isPasswordApplied -> CheckoutItem.PromoCode.PromoState.APPLIED
            orderData.isPromoUserApply && !orderData.isPasswordApplied -> {
                if (screenStateData.value?.state == LoadState.SUCCESS)
                    CheckoutItem.PromoCode.PromoState.NOT_APPLIED
                else CheckoutItem.PromoCode.PromoState.NORMAL
            }
            else -> CheckoutItem.PromoCode.PromoState.NORMAL
        }
        val promoItem = PromoCode(
            promoState,
            orderData.answer.promo?.error?.replace("|", "") ?: "Промокод не применен",
            true,
            screenStateData.value?.state == LoadState.SUCCESS && !orderData.isPromoUserApply,
            screenStateData.value?.state == LoadState.SUCCESS && orderData.pass.length > 2,
            !orderData.isPromoUserApply,
            orderData.pass,
            { text ->
                val needsRebuild = (orderData.pass.length <= 2 && text.length > 2) ||
                        (orderData.pass.length > 2 && text.length <= 2)
                orderData.pass = text
                if (needsRebuild) buildScreenItems()
            },
            {
                // Withdrawing an applied code also clears it, so it is not sent again; the promo
                // rows are redrawn once more after the recalculation.
                if (orderData.isPromoUserApply) orderData.pass = ""
                orderData.isPromoUserApply = !orderData.isPromoUserApply
                rebuildScreen { buildScreenItems() }
            }
        )
        screenItems.add(promoItem)

        screenItems.add(TextItem("Способ оплаты"))

        // A saved card wins, then the chosen payment type, then the first available type; the
        // label is null when none exist.
        val paymentLabel = when {
            orderData.paymentCard != null -> {
                "Картой ${orderData.paymentCard?.pan ?: ""}"
            }
            else -> {
                orderData.payment?.let { paymentTypeLabel(it) }
                    ?: orderData.availablePaymentTypes.firstOrNull()?.let { paymentTypeLabel(it) }
            }
        }
        screenItems.add(CheckoutItem.SelectionButtonItem(paymentLabel, {
            alertLive.value = asState(PaymentEvent.PickPayment)
        }))

        // The discount shown is whatever the server total takes off the sum plus delivery: sum
        // 1000 plus delivery 200 with total 1100 gives 100.
        val totalBeforeDiscount = orderData.sum + orderData.deliveryPrice
        val discountDiff = totalBeforeDiscount - orderData.total
        screenItems.add(CheckoutItem.CheckoutSummary(
            orderData.payment == PaymentType.CASH,
            orderData.email,
            { text ->
                if (orderData.email.isBlank() && text.isNotBlank()) {
                    checkoutAnalytics.track(BasketView.Action.Email)
                }
                orderData.email = text.trim()
            },
            orderData.change,
            { change -> orderData.change = change },
            orderData.sum,
            orderData.deliveryPrice,
            discountDiff,
            orderData.total,
            orderData.minPrice,
            orderData.needAdd,
            orderData.isContactless,
            orderData.payment == PaymentType.READY2PAY || orderData.payment == PaymentType.ONLINE,
            { isContactless: Boolean -> orderData.isContactless = isContactless },
            { alertLive.value = asState(PaymentEvent.ShowContactlessInfo) },
            orderData.answer.payment.discounts
                .filter { !it.type.isNullOrBlank() || !it.value.isNullOrBlank() }
                .map { CheckoutItem.CheckoutSummary.Discount2(it.type, it.value) }
        ))

        // The code "ананас" lets an order below the minimum amount go through
        val canSubmit = screenStateData.value?.let { state ->
            if (state.state != LoadState.SUCCESS || state.isFinal) return@let false
            // While the order is below the minimum, the button is enabled only for the override
            // code; a failed load, a running calculation or a final state keeps it disabled.
            if (orderData.needAdd > 0) {
                promoItem.promo.lowercase(Locale.ROOT) == "ананас"
            } else true
        } ?: false

        screenItems.add(CheckoutItem.OrderButton(
            0, canSubmit, false, { submitOrder() }, submitting
        ))

        if (promoItem.promo.lowercase(Locale.ROOT) == "ананас") skipMinAmountCheck = true

        itemsLive.value = screenItems
    }


    /**
     * Every basket item is cast to BasketItem, so any other item type throws ClassCastException
     * here.
     */
    private fun buildOrders(): List<Order> {
        return basket.getItems().map { item ->
            val dishItem = item as BasketItem
            val ingredients = dishItem.removedIngredients.map { it.id }
            val toppings = dishItem.toppings.map { Topping(it.id, it.count) }
            Order(dishItem.id, dishItem.count, ingredients, toppings)
        }
    }

    /**
     * Builds the calculation request: delivery sends the address fields with restaurant 0,
     * takeaway sends only the restaurant id, and the delay goes out in whole seconds, so 90500 ms
     * becomes 90. The promo code is sent only while the user has it applied.
     */
    private fun buildBasketData(): BasketData {
        val delivery = orderData.isDelivery

        val orders = buildOrders()
        val delivery_service = CheckDelivery(
            if (delivery) "delivery" else "takeaway",
            if (orderData.isDelayed) (orderData.delayDate / 1000).toInt() else 0,
            if (delivery) (orderData.address as? Address.UserAddress)?.id else null,
            if (delivery) 0 else IntegerUtils.unboxOrZero(orderData.restaurant?.id),
            if (delivery) (orderData.address?.name ?: "") else "",
            if (delivery) orderData.address?.latitude else null,
            if (delivery) orderData.address?.longitude else null
        )
        val cutlery = orderData.cutleryData
        val promocode = if (orderData.isPromoUserApply) orderData.pass else ""
        val kits = basket.extras.map { basketItem ->
            BasketData.Kit(basketItem.id, basketItem.count)
        }
        return BasketData(orders, cutlery, promocode, delivery_service, kits)
    }

    /**
     * Cancels the shared job, redraws in the loading state, then waits 600 ms before sending, so
     * several taps within that window produce a single request. onCalculated runs only after a
     * successful answer has been stored and drawn.
     */
    private fun rebuildScreen(onCalculated: (() -> Unit)? = null) {
        if (isUpdateBlocked) return

        checkoutJob?.cancel()
        screenState.value = screenState.value?.withLoading()

        buildScreenItems()

        checkoutJob = viewModelScope.launch {
            try {
                delay(600L)
                val result = checkoutRepository.submitOrder(buildBasketData())
                orderData.setBasketAnswer(result)
                screenState.value = screenState.value?.withSuccess()
                buildScreenItems()
                onCalculated?.invoke()
            } catch (e: CancellationException) {
                Logger.warn(e)
            } catch (e: AuthorizationException) {
                Logger.error(e)
                authAnalytics.release()
                tokenStore.clear()
                alertLive.value = Event.create(PaymentEvent.Refresh)
            } catch (e: Exception) {
                Logger.error(e)
                screenState.value = screenState.value?.withError()
            }
        }
    }

    /**
     * Blocks recalculation, loads checkout data and then the user's cards, and only when both
     * succeed unblocks updates and starts the first recalculation. Any other failure marks a retry
     * as pending and stores its time.
     */
    private fun loadCheckoutData() {
        isUpdateBlocked = true
        checkoutJob?.cancel()
        screenState.value = screenState.value?.withLoading()

        checkoutJob = viewModelScope.launch {
            try {
                // After a failed load, wait out the rest of the retry delay before trying again
                if (retryPending) {
                    val currentTime = System.currentTimeMillis()
                    // With retryDelayMillis 4000 and a failure 1500 ms ago, this waits 2500 ms;
                    // after 4000 ms or more the result is zero or negative and the load starts at
                    // once.
                    val delayTime = retryDelayMillis - (currentTime - lastLoadTimeMillis)
                    if (delayTime > 0) {
                        Logger.log("start data tass with delay: ${delayTime}ms, time: ${currentTime}ms last: ${lastLoadTimeMillis}ms")
                        delay(delayTime)
                    } else {
                        Logger.log("start data task without delay")
                    }
                }

                val checkoutData = checkoutRepository.loadCheckoutData()
                orderData.setCheckoutData(checkoutData)

                val userCards = checkoutRepository.loadUserCards()
                orderData.setUserCards(userCards)

                isUpdateBlocked = false
                retryPending = false

                rebuildScreen()
            } catch (e: AuthorizationException) {
                Logger.error(e)
                authAnalytics.release()
                tokenStore.clear()
                alertLive.value = Event.create(PaymentEvent.Refresh)
            } catch (e: Exception) {
                retryPending = true
                lastLoadTimeMillis = System.currentTimeMillis()
                Logger.error(e)
                screenState.value = screenState.value?.withError()
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and stops the
     * submission.
     */
    private fun validateOrder(): Boolean {
        if (basket.getItems().isEmpty()) {
            alertLive.value = asState(PaymentEvent.ShowError("Корзина пуста"))
            return false
        }
        // The minimum amount applies only to delivery and is skipped once the override code has
        // been used.
        if (orderData.needAdd > 0 && orderData.isDelivery && !skipMinAmountCheck) {
            alertLive.value = asState(PaymentEvent.ShowError("Сумма заказа должна быть больше минимальной"))
            return false
        }
        if (orderData.name.isBlank()) {
            alertLive.value = asState(PaymentEvent.ShowError("Не заполнено имя"))
            return false
        }
        if (orderData.phone.isBlank()) {
            alertLive.value = asState(PaymentEvent.ShowError("Не указан телефон"))
            return false
        }
        if (!PhoneUtils.isValidPhone(orderData.phone)) {
            alertLive.value = asState(PaymentEvent.ShowError("Не верный номер телефона"))
            return false
        }
        if (orderData.isDelivery) {
            if (orderData.address == null) {
                alertLive.value = asState(PaymentEvent.ShowError("Не выбран адрес доставки"))
                return false
            }
        } else if (orderData.restaurant == null) {
            alertLive.value = asState(PaymentEvent.ShowError("Не выбран адрес самовывоза"))
            return false
        }
        if (orderData.isDelayed && orderData.delayDate == 0L) {
            alertLive.value = asState(PaymentEvent.ShowError("Не указано время доставки"))
            return false
        }
        if (orderData.isDishOnStop) {
            alertLive.value = asState(PaymentEvent.ShowError("Есть блюда которые нельзя заказать"))
            return false
        }
        if (orderData.isAddressOnStop) {
            alertLive.value = asState(PaymentEvent.ShowError("Нет доставки по указанному адресу"))
            return false
        }
        if (orderData.isDelivery && orderData.flat.isBlank()) {
            alertLive.value = asState(PaymentEvent.ShowError("Не указана квартира"))
            return false
        }
        // Cash change is checked against the total divided by 100: with total 150000, change 1000
        // is rejected because it is below 1500, while a change of 0 skips the check.
        if (orderData.payment == PaymentType.CASH && orderData.change > 0 && orderData.change < orderData.total / 100) {
            alertLive.value = asState(PaymentEvent.ShowError("Сумма сдачи должна быть больше суммы заказа"))
            return false
        }
        if (orderData.isEmailRequired && orderData.email.isBlank()) {
            alertLive.value = Event.create(PaymentEvent.ShowError("Не указан email"))
            return false
        }
        if (!orderData.email.isBlank() && !orderData.email.isValidEmail()) {
            alertLive.value = Event.create(PaymentEvent.ShowError("Неверный email"))
            return false
        }
        return true
    }

    /**
     * Only an ApiException with one of two specific server messages counts as recoverable; every
     * other error takes the generic send error path.
     */
    private fun isRecoverableOrderError(error: Throwable): Boolean {
        val message = (error as? ApiException)?.message
        return message != null && (
                message.contains("Итоговая стоимость заказа изменилась") ||
                message.contains("Недопустимое количество бонусов")
            )
    }

    /**
     * The invoice id is appended to the SberPay link as it is.
     */
    private fun sberPayUrlOf(bankInvoiceId: String): String =
        "sberpay://invoicing/v2?operationType=app2App&bankInvoiceId=$bankInvoiceId"

    /**
     * Formats the amount with PriceFormatter for the Google Pay request; returns null when the
     * factory produced no value.
     */
    private fun loadPaymentInfoOf(amountInKopecks: Long): GooglePayRequest? {
        val amount = PriceFormatter.format(amountInKopecks)
        return GooglePayRequestFactory.createPaymentRequest(amount)
            .takeIf { it.hasValue }
            ?.let { GooglePayRequest.fromJson((it.value!! as JSONObject).toString()) }
    }

    /**
     * Records the purchase for the last created order; the promo code is reported only when
     * applied and accepted by the server, and a missing total counts as 0.
     */
    private fun clearOrderOf() {
        orderResult?.let { order ->
            val code = if (orderData.isPromoUserApply && orderData.isPasswordApplied) orderData.pass else ""
            checkoutAnalytics.trackPurchase(order.id, order.total?.toInt() ?: 0, code, basket)
        }
    }

    /**
     * The purchase must be tracked first, because tracking reads the basket and orderData before
     * they are cleared.
     */
    private fun clearOrderAndData() {
        clearOrderOf()
        basket.clear()
        orderData.clear()
    }

    /**
     * An empty basket ends checkout with Cancel instead of requesting a calculation for nothing.
     */
    private fun checkBasketAndRefresh() {
        if (basket.isEmpty()) {
            alertLive.value = Event.createOnce(PaymentEvent.Cancel)
        } else {
            rebuildScreen()
        }
    }

    private fun paymentTypeLabel(type: PaymentType): String {
        return when (type) {
            PaymentType.CASH -> "Наличными курьеру"
            PaymentType.CARD -> "Картой курьеру"
            PaymentType.ONLINE -> "Новой картой"
            PaymentType.READY2PAY -> "Google Pay"
            PaymentType.SBERPAY -> "SberPay"
            PaymentType.SBP -> "СБП"
        }
    }

    companion object {
        /**
         * One formatter shared by all instances and created on first use, with a day.month.year
         * hour:minute pattern.
         */
        private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT) }
    }
}
