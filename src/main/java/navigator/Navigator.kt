package navigator

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import ru.t1l.feature.basket.checkout.domen.model.Interval

/**
 * Where the checkout screen goes (navigation.AppNavigator, its pickers in
 * app.basket.di.SlotPickerController).
 */
interface Navigator {
    fun openOfferPage(context: Context)

    /** The main screen, e.g. after an order is placed and paid. */
    fun openMainPage(context: Context)

    fun openAuthPage(activity: Activity)

    /** The online payment page; its result comes back to the fragment as request 444. */
    fun openPaymentPage(fragment: Fragment, url: String)

    /** The map to pick a new address; its result comes back as request 667. */
    fun openAddressMapPage(fragment: Fragment, time: Long)

    /** The basket's contents, closing the checkout. */
    fun openBasketPage(activity: Activity)

    /** The delivery time pickers: the chosen time in ms, or 0 when nothing was picked. */
    fun showDatePicker(fragment: Fragment, selectedDate: Long, intervals: List<Interval>, onDateChanged: (Long) -> Unit)

    fun clearPickers(fragment: Fragment)

    fun showPaymentSelection(fragment: Fragment)
}
