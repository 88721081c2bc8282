/*
 * Keeps the basket screen's price summary, view state and one-shot events in step with the cart.
 * Each cart-line change re-runs updateSum, which cancels any pending run, waits 300 ms, then sends
 * orders and extras to the repository for validation. The answer is fanned out to the list
 * adapter, the kits adapter, summary and state. Kit count changes only adjust the summary total
 * locally, an engineering-mode alert level is mirrored into State.alert, and a checkout click
 * picks between a minimum-order toast, login and checkout.
 */
package ru.t1l.feature.basket.orders.ui

import basket.adapter.AvailableKitsAdapter
import basket.adapter.BasketListAdapter
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authstore.TokenStore
import app.engineering.EngineeringModeSource
import app.engineering.Level as MessageKind
import event.Event
import app.ui.asViewState as asEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import order.Kit
import feature.basket.inject.PriceModel
import basket.BasketCheckoutRepository
import ru.t1l.feature.basket.checkout.domen.model.BasketData
import ru.t1l.feature.basket.checkout.domen.model.Order
import ru.t1l.feature.basket.checkout.domen.model.SimpleBasketAnswer
import ru.t1l.feature.basket.checkout.domen.model.Topping
import app.basket2.BasketAddTracker
import app.basket2.BasketItem
import app.basket2.SimpleBasketItem as BasketKit
import app.basket2.BasketView
import app.basket2.CartModel
import app.basket2.OrderTracker
import ru.t1l.feature.basket.orders.view.AvailableKitsLayout
import ru.t1l.feature.basket.orders.view.OrdersLayout

class BasketOrdersViewModel(
    private val basket: CartModel,
    private val basketRepository: BasketCheckoutRepository,
    private val tokenStore: TokenStore,
    private val engineeringModeSource: EngineeringModeSource,
    addToCartUseCase: BasketAddTracker,
    checkoutAnalytics: BasketView,
    removeFromCartUseCase: OrderTracker,
) : ViewModel(), CoroutineScope, OrdersLayout.OnOrderListener, AvailableKitsLayout.OnKitCountListener {

    /**
     * Parent of every coroutine started through this class's own launch, so cancelChildren in
     * updateSum can stop earlier runs while a failed child leaves the job usable.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    /**
     * Holds the latest alert flag from setLoading; every State built in updateSum passes it on so
     * a recompute does not drop the alert.
     */
    private var loading = false
    private var lastAnswer: SimpleBasketAnswer? = null

    val cartActions = BasketListAdapter(basket, addToCartUseCase, removeFromCartUseCase)

    val kitsAdapter = AvailableKitsAdapter(basket)

    private val stateData = MutableLiveData<State>()
    val state: LiveData<State> = stateData

    private val eventData = MutableLiveData<Event<UiEvent>>()
    val events: LiveData<Event<UiEvent>> = eventData

    private val summaryData = MutableLiveData<PriceModel>()
    val summary: LiveData<PriceModel> = summaryData

    init {
        stateData.value = State(false, null, false, loading)
        viewModelScope.launch {
            // Runs in viewModelScope, not under job, so cancelChildren in updateSum never stops
            // this collector; only the alert level sets the flag.
            engineeringModeSource.regions.collect { mode ->
                setLoading(mode.level == MessageKind.alert)
            }
        }
        checkoutAnalytics.refresh()
        updateSum()
    }

    /**
     * Every extra must be a BasketKit, otherwise the cast throws.
     */
    private fun toKitsList() = basket.extras.map { it as BasketKit }
        .map { BasketData.Kit(it.id, it.count) }

    private fun setLoading(alert: Boolean) {
        loading = alert
        // Skips the update while no state exists; init sets one before collecting.
        stateData.value?.run {
            stateData.value = copy(alert = alert)
        }
    }

    private fun applySummary(answer: SimpleBasketAnswer?) {
        lastAnswer = answer
        // minPrice is stored times 100 and onCheckoutClick divides it back: an answer minPrice of
        // 500 stores 50000 and the toast shows 500. A null answer gives zeros.
        summaryData.value = PriceModel(
            (answer?.minPrice ?: 0) * 100,
            answer?.total ?: 0
        )
    }

    private fun updateSum() {
        // Cancels any earlier run still waiting or requesting, so rapid taps collapse into one
        // request 300 ms after the last.
        job.cancelChildren()
        stateData.value?.let { current ->
            launch {
                // Keeps the previous value visible while loading.
                stateData.value = State(true, current.value, false, loading)
                try {
                    delay(300L)
                    val answer = basketRepository.validateBasket(buildBasketData())
                    applySummary(answer)
                    cartActions.setPrices(answer.list)
                    addKits(answer.availableKits)
                    stateData.value = State(false, answer.total, false, loading)
                } catch (err: CancellationException) {
                    // superseded by a newer update
                } catch (err: Exception) {
                    Log.e(this@BasketOrdersViewModel.javaClass.simpleName, "update sum error", err)
                    // An error drops the shown value.
                    stateData.value = State(false, null, true, loading)
                }
            }
        }
    }

    private fun buildBasketData() = BasketData(
        buildOrders(),
        null,
        "",
        kits = toKitsList()
    )

    private fun buildOrders() =
        basket.items.map { it as BasketItem }.map { basketItem ->
            val remove = basketItem.removedIngredients.map { base ->
                base.id
            }
            val add = basketItem.toppings.map { topping ->
                Topping(topping.id, topping.count)
            }
            Order(basketItem.id, basketItem.count, remove, add)
        }

    private fun addKits(kits: List<SimpleBasketAnswer.AvailableKit>) {
        // The displayed count is never below maxFreeCount: count 1 with maxFreeCount 3 shows "3",
        // count 5 shows "5".
        kits.map {
            Kit(
                it.name,
                it.id,
                it.totalPrice.toString(),
                it.price,
                if (it.count < it.maxFreeCount) it.maxFreeCount.toString() else it.count.toString(),
                it.maxFreeCount,
            )
        }.run {
            kitsAdapter.addAll(this)
        }
    }

    data class State(
        val loading: Boolean,
        val value: Int?,
        val error: Boolean,
        val alert: Boolean,
    )

    sealed class UiEvent {
        object ShowProgress : UiEvent()
        data class ShowToast(val message: String) : UiEvent()
        object ShowLogin : UiEvent()
        object ShowCheckout : UiEvent()
    }

    companion object

    fun showProgress() {
        eventData.value = Event(UiEvent.ShowProgress)
    }

    fun onCheckoutClick() {
        // Clicks before the first summary exists are ignored.
        val sum = summary.value ?: return
        // A positive discount blocks checkout; both amounts in the toast are divided by 100.
        if (sum.discount > 0) {
            eventData.value = asEvent(
                UiEvent.ShowToast(
                    "Минимальная сумма заказа ${sum.minPrice / 100}\u00a0₽. " +
                            "Добавьте ещё товары на ${sum.discount / 100}\u00a0₽."
                )
            )
        } else {
            // A stored token leads to checkout, otherwise to login.
            if (tokenStore.get() != null) eventData.value = Event(UiEvent.ShowCheckout)
            else eventData.value = Event(UiEvent.ShowLogin)
        }
    }

    fun refresh() {
        updateSum()
    }

    override fun onDecrement(position: Int) {
        kitsAdapter.decrementItem(position) {
            // Adjusts the total locally by the value the adapter passes back, with no server
            // validation: total 1000 and 200 give 800.
            val total = summaryData.value?.total ?: 0
            summaryData.value = summaryData.value?.run { copy(minPrice, total - it) }
        }
    }

    override fun onIncrement(position: Int) {
        kitsAdapter.incrementItem(position) {
            val total = summaryData.value?.total ?: 0
            summaryData.value = summaryData.value?.run { copy(minPrice, total + it) }
        }
    }

    override fun onDecrement2(position: Int) {
        cartActions.decrementItem(position)
        // Decrementing a cart line drops all extras before revalidating, so kits are rebuilt from
        // the next answer; incrementing keeps them.
        basket.extras.clear()
        updateSum()
    }

    override fun onIncrement2(position: Int) {
        cartActions.incrementItem(position)
        updateSum()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops this class's own coroutines; viewModelScope is cancelled separately by the
        // framework.
        coroutineContext.cancel()
    }
}
