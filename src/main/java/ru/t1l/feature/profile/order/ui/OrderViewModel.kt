/*
 * Loads one order by id and hash as soon as the view model is created, maps the response into an
 * OrderModel for display and publishes it through state as loading, success or error. It also
 * repeats the order into the basket, and the outcome goes out as a one-shot Event on repeat. When
 * either call fails with AuthorizationException, the token store is cleared, release is called on
 * the analytics callbacks and Hidden is emitted. repeatOrder only runs once state holds loaded
 * data, because it restores that content after its own loading phase.
 */
package ru.t1l.feature.profile.order.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.callback.ActionCallbacks as AuthAnalytics
import app.basket2.CartModel
import app.di.order.ErrorMessages
import app.di.order.OrderItemModel
import app.di.order.OrderModel
import app.image3.NetworkException
import app.phone.ErrorLogger
import app.phone.RubleFormatter
import app.repeatorder.RepeatOrderUseCase
import app.retry.AuthorizationException
import app.state2.Resource
import authstore.TokenStore
import date.formatDateTime
import event.Event
import kotlinx.coroutines.launch

/**
 * orderId and hash go unchanged to both the order request and the repeat use case, and enabled is
 * only read back through isEnabled.
 */
class OrderViewModel(
    private val orderId: Long,
    private val hash: String,
    private val repo: ApiService,
    private val basket: CartModel,
    private val enabled: Boolean,
    private val addToBasketUseCase: RepeatOrderUseCase,
    private val error: ErrorMessages,
    private val logger: ErrorLogger,
    private val authAnalytics: AuthAnalytics,
    private val tokenStore: TokenStore
) : androidx.lifecycle.ViewModel() {

    /**
     * The data type carried by state's Resource, wrapping the mapped order.
     */
    data class ViewModel(
        val model: OrderModel
    )

    private val stateMutable = MutableLiveData<Resource<ViewModel>>()
    val state: LiveData<Resource<ViewModel>> = stateMutable

    private val repeatMutable = MutableLiveData<Event<RepeatState>>()
    val repeat: LiveData<Event<RepeatState>> = repeatMutable

    /**
     * Outcomes of repeatOrder for the screen; Unavailable's hasItems records whether the basket is
     * non-empty after an unsuccessful repeat.
     */
    sealed class RepeatState {
        object Available : RepeatState()
        object Hidden : RepeatState()
        class Unavailable(val hasItems: Boolean, val message: String) : RepeatState()
        class Failed(val message: String) : RepeatState()
    }

    /**
     * Loading starts in the constructor, so state is set to loading before any observer attaches.
     */
    init {
        loadOrder()
    }

    val isEnabled: Boolean
        get() = enabled

    fun loadOrder() {
        viewModelScope.launch {
            stateMutable.setValue(Resource.loading())
            try {
                // A null response becomes an exception so it falls into the generic catch and ends
                // as an error resource with the text "order is null".
                val response = repo.request(orderId, hash) ?: throw NullPointerException("order is null")
                val content = ViewModel(
                    model = OrderModel(
                        orderId.toString(),
                        formatDateTime(response.date),
                        response.status,
                        RubleFormatter.formatDecimal(response.totalSum),
                        response.items.map {
                            // Counts are shown as plain strings, so a count of 3 becomes "3".
                            OrderItemModel(it.name, it.count.toString())
                        }
                    )
                )
                stateMutable.setValue(Resource.success(content))
            } catch (e: AuthorizationException) {
                tokenStore.clear()
                authAnalytics.release()
                repeatMutable.setValue(Event(RepeatState.Hidden))
            } catch (e: Exception) {
                logger.log(this@OrderViewModel::class.java.simpleName, "get order error", e)
                // toString on a null message yields the text "null" rather than throwing.
                stateMutable.setValue(Resource.error(e.message.toString()))
            }
        }
    }

    fun repeatOrder() {
        // Captures the content on screen before state switches to loading, so it can be restored
        // later; with no data in state the call does nothing.
        val content = state.value?.data ?: return
        viewModelScope.launch {
            stateMutable.setValue(Resource.loading())
            try {
                val success = addToBasketUseCase.repeatOrder(orderId, hash)
                if (!success) {
                    // An unsuccessful repeat reports whether the basket already holds items
                    // together with the no-item message.
                    repeatMutable.setValue(
                        Event(RepeatState.Unavailable(!basket.isEmpty(), error.getNoFindItem()), true))
                } else {
                    repeatMutable.setValue(Event(RepeatState.Available, true))
                }
            } catch (e: AuthorizationException) {
                tokenStore.clear()
                authAnalytics.release()
                repeatMutable.setValue(Event(RepeatState.Hidden))
                // Returning skips the success state below, so the order shown before the repeat
                // attempt is put back here.
                stateMutable.setValue(Resource.success(content))
                return@launch
            } catch (e: Exception) {
                logger.log(this@OrderViewModel::class.java.simpleName, "repeat order error", e)
                // Network failures get the connection message, and any other exception gets the
                // generic error text.
                val message = if (e is NetworkException) {
                    error.getConnectionError()
                } else {
                    error.getError()
                }
                repeatMutable.setValue(Event(RepeatState.Failed(message), true))
            }
            // Reached after a success or a non-authorization failure, putting back the content
            // captured before the call.
            stateMutable.setValue(Resource.success(content))
        }
    }
}
