/*
 * Builds the payment-card rows for a checkout screen and handles card deletion. buildItems
 * rebuilds the whole list from orderData.userCards and publishes it to items. Tapping a card row
 * emits a ShowConfirm event through state. Its confirm action calls deleteCard, removes the card
 * from orderData, rebuilds the list, and emits Close once no cards remain. The header row's action
 * also emits Close.
 */
package app.deletecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.asViewState
import app.ui.items.CheckoutItem
import basket.BasketCheckoutRepository
import event.Event
import ru.t1l.feature.checkout.deletecard.presentation.model.DeleteCardEvent
import kotlinx.coroutines.launch
import logging.Logger
import ru.t1l.feature.basket.checkout.domen.OrderData
import java.util.concurrent.CancellationException

class BasketCheckoutViewModel(
    private val orderData: OrderData,
    private val basketRepository: BasketCheckoutRepository
) : ViewModel() {

    /**
     * Carries the UI events for this screen: toasts, confirmation dialogs and close requests.
     */
    private val _state = MutableLiveData<Event<DeleteCardEvent>>()
    val state: LiveData<Event<DeleteCardEvent>> = _state

    private val _items = MutableLiveData<List<CheckoutItem>>()
    val items: LiveData<List<CheckoutItem>> = _items

    /**
     * Builds the list at construction, so items already holds a value when the screen first
     * observes it.
     */
    init {
        buildItems()
    }

    /**
     * Runs the repository removal in viewModelScope and rebuilds the list on success. Cancellation
     * is only logged. Any other failure shows a toast instead of crashing.
     */
    private fun deleteCard(cardId: String) {
        viewModelScope.launch {
            try {
                basketRepository.removeItem(cardId)
                buildItems()
            } catch (ex: CancellationException) {
                Logger.logException(ex)
            } catch (ex: Exception) {
                _state.value = asViewState(
                    DeleteCardEvent.ShowToast("Ошибка выполнения запроса")
                )
            }
        }
    }

    /**
     * Rebuilds the list from scratch each time, with the header row first and then one row per
     * card. It sets LiveData.value, so it must run on the main thread.
     */
    private fun buildItems() {
        val builder = mutableListOf<CheckoutItem>()
        val cardsList = mutableListOf<CheckoutItem>()

        builder.add(
            CheckoutItem.TextWithCorrection("Способ оплаты", "Готово", true) {
                _state.value = asViewState(DeleteCardEvent.Close)
                buildItems()
            }
        )

        for (card in orderData.userCards) {
            // Cards that are null or have a null or empty id get no row.
            if (!card?.cardId.orEmpty().isEmpty()) {
                cardsList.add(
                    CheckoutItem.DeleteCardItem("Картой ${card?.pan ?: ""}") {
                        _state.value = asViewState(DeleteCardEvent.ShowConfirm("Удалить карту ${card?.pan} ?",
                            {
                                // deleteCard only launches a coroutine, so the local removal below
                                // runs right away, whatever the request's outcome.
                                card?.let { deleteCard(cardId = it.cardId ?: "") }
                                val cardsList = orderData.userCards.toMutableList()
                                // indexOf compares by equals and returns -1 when the card is no
                                // longer in the list, in which case the list is left unchanged.
                                val indexOf = cardsList.indexOf(card)
                                if (indexOf > -1) {
                                    cardsList.removeAt(indexOf)
                                    orderData.userCards = cardsList
                                }
                                buildItems()
                                // With a single card, confirming its deletion leaves the list
                                // empty, so the screen is told to close.
                                if (orderData.userCards.isEmpty()){
                                    _state.value = asViewState(DeleteCardEvent.Close)
                                }
                            }))
                    }
                )
            }
        }
        builder.addAll(cardsList)
        _items.value = builder
    }
}
