/*
 * Builds the checkout payment-method list from OrderData and holds the user's choice until
 * commitSelection writes it back. selectedPayment and selectedCard are kept mutually exclusive:
 * each row click sets one, clears the other, re-runs updateChangeState and rebuilds the list.
 * Results leave as Event-wrapped states, Idle from the header edit action and Ready from
 * commitSelection.
 */
package app.payment.di

import android.text.InputType
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state3.ScreenState.Idle
import app.state3.ScreenState.Ready
import event.Event
import app.state3.ScreenState
import app.ui.asViewState
import app.ui.items.CheckoutItem
import app.ui.items.CheckoutItem.PaymentCardItem
import app.ui.items.CheckoutItem.PaymentTypeItem
import app.ui.items.CheckoutItem.TextInput
import app.ui.items.CheckoutItem.TextWithCorrection
import app.ui.items.CheckoutItem.WarningItem
import app.ui.IntegerUtils
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.PaymentType
import ru.t1l.feature.basket.checkout.domen.model.UserCards

class PaymentViewModel(
    private val orderData: OrderData,
) : ViewModel() {

    private val mutableResult = MutableLiveData<Event<ScreenState>>()
    val result: LiveData<Event<ScreenState>> = mutableResult

    private var selectedPayment: PaymentType? = orderData.payment
    val changeErrorVisible = ObservableBoolean()
    private val mutableItems: MutableLiveData<List<CheckoutItem>> = MutableLiveData()
    val items: LiveData<List<CheckoutItem>> = mutableItems
    private var selectedCard: UserCards? = orderData.paymentCard
    /**
     * A single warning row reused by every rebuild and always appended last; its text holds the
     * change error message or null.
     */
    private val changeField = WarningItem(ObservableField(), true)
    private var saveCard = orderData.saveCard

    init {
        buildItems()
        // This runs after the first build, so a default payment chosen here causes a second
        // buildItems.
        updateChangeState()
    }

    private fun addPaymentTypes(items: MutableList<CheckoutItem>) {
        // Only ONLINE gives an expandable row; the when covers every PaymentType, so a new
        // constant needs a branch here.
        val paymentTypeList = orderData.availablePaymentTypes.map { paymentType ->
            when (paymentType) {
                PaymentType.SBERPAY -> createPaymentItem(paymentType, false)
                PaymentType.ONLINE -> createPaymentItem(paymentType, true)
                PaymentType.SBP -> createPaymentItem(paymentType, false)
                PaymentType.CARD -> createPaymentItem(paymentType, false)
                PaymentType.READY2PAY -> createPaymentItem(paymentType, false)
                PaymentType.CASH -> createPaymentItem(paymentType, false)
            }
        }
        items.addAll(paymentTypeList)
    }

    private fun updateChangeState() {
        // The error shows only when paying cash, a change value was entered and it does not exceed
        // total / 100. With total 150000 the bound is 1500, so change 1000 shows the error and
        // 2000 clears it.
        if (
            selectedPayment == PaymentType.CASH &&
            orderData.change > 0 &&
            orderData.change <= orderData.total / 100
        ) {
            changeErrorVisible.set(true)
            changeField.text.set("Поле «Сдача с» должно быть больше суммы заказа")
        } else {
            changeErrorVisible.set(false)
            changeField.text.set(null)
        }

        // выбрать первый вариант оплаты по умолчанию
        if (selectedPayment == null && selectedCard == null) {
            // availablePaymentTypes must be non-empty here, since first() throws on an empty list.
            selectedPayment = orderData.availablePaymentTypes.first()
            buildItems()
        }
    }

    /**
     * The save-card toggle only flips the flag and does not rebuild, so existing rows keep their
     * old isCardSaved until the next rebuild.
     */
    private fun createPaymentItem(
        paymentType: PaymentType,
        isExtendable: Boolean,
    ): PaymentTypeItem = PaymentTypeItem(
        nameResource = getPaymentLabel(paymentType),
        isSelected = paymentType == selectedPayment,
        onClick = {
            selectedPayment = paymentType
            selectedCard = null
            updateChangeState()
            buildItems()
        },
        isExtendable = isExtendable,
        isCardSaved = saveCard,
        saveCard = { saveCard = !saveCard }
    )

    private fun getPaymentLabel(type: PaymentType): String = when (type) {
        PaymentType.SBERPAY -> "SberPay"
        PaymentType.ONLINE -> "Новой картой"
        PaymentType.SBP -> "СБП"
        PaymentType.CARD -> "Картой курьеру"
        PaymentType.READY2PAY -> "Google Pay"
        PaymentType.CASH -> "Наличными курьеру"
    }

    fun buildItems() {
        val list = ArrayList<CheckoutItem>()
        // Header row whose edit action is enabled only when saved cards exist; tapping it emits
        // Idle.
        list.add(
            TextWithCorrection(
                "Способ оплаты",
                "Править",
                orderData.userCards.isNotEmpty(),
                {
                    mutableResult.value = asViewState(Idle)
                }
            )
        )

        // One row per saved card, and a null card or pan leaves an empty label suffix. Selecting a
        // card clears any payment type.
        list.addAll(
            orderData.userCards.map { card ->
                PaymentCardItem(
                    "Картой " + (card?.pan ?: ""),
                    card == selectedCard,
                    {
                        selectedCard = card
                        selectedPayment = null
                        updateChangeState()
                        buildItems()
                    }
                )
            }
        )

        addPaymentTypes(list)

        if (selectedPayment == PaymentType.CASH) {
            // Cash adds a change input limited to four digits, and a stored change of 0 shows as
            // an empty field. Each edit stores the parsed value, rechecks the error and rebuilds.
            list.add(
                TextInput("Сдача с...", if (orderData.change != 0) orderData.change.toString() else "",
                    onTextChanged = {
                        orderData.change = IntegerUtils.unboxOrZero(it.toIntOrNull())
                        updateChangeState()
                        buildItems()
                    },
                    maxLength = 4,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    isSecure = true
                )
            )
        }
        // Clears the warning for non-cash methods so a stale cash error is not shown.
        if (selectedPayment != PaymentType.CASH)
            changeField.text.set(null)
        list.add(changeField)
        mutableItems.value = list
    }

    fun commitSelection() {
        orderData.payment = selectedPayment
        orderData.paymentCard = selectedCard
        orderData.saveCard = saveCard

        mutableResult.value = asViewState(Ready)
    }

    companion object
}
