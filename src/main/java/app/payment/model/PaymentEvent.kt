/*
 * Lists the events a payment flow can emit. Signals with no data are singleton objects, and events
 * that carry a message, payment payload, date, intervals or URL are data classes. Because the
 * class is sealed, a `when` over it can cover every case.
 */
package app.payment.model

import com.google.android.gms.wallet.PaymentDataRequest as GooglePayRequest
import ru.t1l.feature.basket.checkout.domen.model.Interval as DeliveryTime

sealed class PaymentEvent {
    object Back : PaymentEvent()
    object Retry : PaymentEvent()
    object Refresh : PaymentEvent()
    object Confirm : PaymentEvent()
    object Loading : PaymentEvent()
    object Dismiss : PaymentEvent()
    object Cancel : PaymentEvent()
    object Pay : PaymentEvent()
    object PickPayment : PaymentEvent()
    object ShowContactlessInfo : PaymentEvent()

    /**
     * finish defaults to false, so an error is only shown unless the sender asks to finish.
     */
    data class ShowError(val message: String, val finish: Boolean = false) : PaymentEvent()
    data class SberPay(val data: String) : PaymentEvent()
    /**
     * The request is nullable, so handlers must cope with a missing request.
     */
    data class GooglePay(val request: GooglePayRequest?) : PaymentEvent()
    data class PickAddress(val date: Long) : PaymentEvent()
    data class OnlinePayment(val url: String) : PaymentEvent()
    data class ShowDelayDateDialog(
        val date: Long,
        val intervals: List<DeliveryTime>,
        val cancelState: Boolean
    ) : PaymentEvent()
}
