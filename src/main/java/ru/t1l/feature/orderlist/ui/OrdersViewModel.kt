/*
 * Loads the order history and exposes it, together with one-off action events, as a LiveData of
 * Resource<ViewState>. Construction starts the first load. loadOrders and repeatOrder each publish
 * a loading resource and then replace it with one result from a coroutine in viewModelScope. Each
 * repeat keeps the list it found, so the rows stay visible while the event changes. Authorization
 * failures become a Failure event instead of an error resource.
 */
package ru.t1l.feature.orderlist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.CartModel
import app.callback.ActionCallbacks
import app.image3.NetworkException
import app.phone.ErrorLogger
import app.phone.RubleFormatter
import app.repeatorder.RepeatOrderUseCase
import app.retry.AuthorizationException
import catalog.ErrorMessages
import catalog.ListItem
import event.Event
import java.util.Date
import kotlinx.coroutines.launch
import app.orderhistory.OrderHistoryRepository as OrderRepository
import app.state2.Resource as LoadingData
import authstore.TokenStore

class OrdersViewModel(
    private val repo: OrderRepository,
    private val basket: CartModel,
    private val addToBasketUseCase: RepeatOrderUseCase,
    private val error: ErrorMessages,
    private val logger: ErrorLogger,
    private val tokenStore: TokenStore,
    private val authAnalytics: ActionCallbacks,
) : ViewModel() {

    /**
     * Only this class writes stateData; observers get it through the read-only state.
     */
    private val stateData = MutableLiveData<LoadingData<ViewState>>()
    private val state: LiveData<LoadingData<ViewState>> = stateData

    init {
        loadOrders()
    }

    fun getOrdersState(): LiveData<LoadingData<ViewState>> = state

    fun loadOrders() {
        // Set synchronously before the coroutine starts, so observers see loading at once.
        stateData.value = LoadingData.loading()
        viewModelScope.launch {
            // The try is an expression, so each branch yields the single resource that gets
            // published.
            stateData.value = try {
                val orders = repo.fetchOrderHistory()
                // Each order becomes one row. The order id is the key and, as text, the shown
                // number, and the total goes through toInt before ruble formatting.
                val orderList = orders.map { order ->
                    ListItem(
                        key = order.id,
                        hash = order.hash,
                        mdate = Date(order.date),
                        number = order.id.toString(),
                        sum = RubleFormatter.formatDecimal(order.total.toInt()),
                    )
                }
                LoadingData.success(ViewState(items = orderList))
            } catch (authException: AuthorizationException) {
                // Clears the stored token and releases the callbacks. The result is still a
                // success with an empty list, so the screen empties and gets Failure.
                tokenStore.clear()
                authAnalytics.release()
                LoadingData.success(
                    ViewState(
                        items = emptyList(),
                        event = Event(ActionEvent.Failure),
                    )
                )
            } catch (e: Exception) {
                logger.log(this@OrdersViewModel.javaClass.simpleName, "get orders error", e)
                LoadingData.error(e.message.toString())
            }
        }
    }

    fun repeatOrder(orderId: Long, hash: String) {
        // The rows come from the current resource. When it carries no data, such as before the
        // first load succeeds, the call does nothing.
        val items = state.value?.data?.items ?: return
        stateData.value = LoadingData.loading()
        viewModelScope.launch {
            stateData.value = try {
                val added = addToBasketUseCase.repeatOrder(orderId, hash)
                // A false result from the use case means the order could not be added. The
                // conflict event records whether the basket already holds items, and the
                // fragment's dialog uses it.
                val event = if (!added) {
                    ActionEvent.BasketConflict(
                        hasBasketItems = !basket.isEmpty,
                        message = error.getNoItemFoundMessage(),
                    )
                } else {
                    ActionEvent.Completed
                }
                LoadingData.success(ViewState(items, Event(event, true)))
            } catch (authException: AuthorizationException) {
                // Unlike loadOrders, this path keeps the token and the rows and only emits
                // Failure.
                LoadingData.success(ViewState(items, Event(ActionEvent.Failure)))
            } catch (e: Exception) {
                logger.log(this@OrdersViewModel.javaClass.simpleName, "repeat order error", e)
                // Errors stay as a success resource, so the list remains. Only the toast text
                // differs: NetworkException gets the connection message, and anything else gets
                // the generic one.
                LoadingData.success(
                    ViewState(
                        items,
                        Event(
                            ActionEvent.ErrorMessage(
                                when (e) {
                                    is NetworkException -> error.getConnectionErrorMessage()
                                    else -> error.getErrorMessage()
                                }
                            ),
                            true
                        )
                    )
                )
            }
        }
    }

    sealed class ActionEvent {
        /**
         * Idle matches no branch in the fragment's when, so it leads to no action.
         */
        object Idle : ActionEvent()
        class ErrorMessage(val message: String) : ActionEvent()
        class BasketConflict(
            private val hasBasketItems: Boolean,
            val message: String,
        ) : ActionEvent() {
            fun hasBasketItems() = hasBasketItems
        }

        object Completed : ActionEvent()
        object Failure : ActionEvent()
    }

    /**
     * A null event means the state carries only rows and no action to perform.
     */
    data class ViewState(
        val items: List<ListItem>,
        val event: Event<ActionEvent>? = null,
    )
}
