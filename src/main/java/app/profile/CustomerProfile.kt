/*
 * Holds editable customer profile data for data binding and derives birthday display state. Both
 * init and the birthday setter call updateBirthdayState to refresh birthdayText and birthdayNear,
 * and the setter also notifies binding listeners. Addresses are a mutable copy, and removeAddress
 * records the ids of removed ones in deletedAddresses.
 */
package app.profile

import androidx.databinding.BaseObservable
import androidx.databinding.library.baseAdapters.BR
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CustomerProfile(
    val enabled: Boolean,
    var note: String?,
    var name: String,
    val phone: String,
    birthday: Date?,
    val discount: String,
    addresses: List<ProfileData.BasketItem2>
) : BaseObservable() {
    val addresses: MutableList<ProfileData.BasketItem2> = addresses.toMutableList()
    val deletedAddresses: MutableList<String> = mutableListOf()

    var birthday: Date? = birthday
        set(value) {
            field = value
            updateBirthdayState(value)
            notifyPropertyChanged(BR.discountEnable)
            notifyPropertyChanged(BR.birthday)
        }
    var birthdayText: String = ""
        private set
    var birthdayNear: Boolean = false
        private set

    /**
     * Needed because a property initializer does not run the custom setter.
     */
    init {
        updateBirthdayState(birthday)
    }

    private fun updateBirthdayState(date: Date?) {
        birthdayText = date?.let {
            try {
                SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it)
            } catch (e: Exception) {
                ""
            }
        }.orEmpty()

        if (date == null) {
            birthdayNear = false
            return
        }
        // The birthday is moved into the current year and counts as near within three days of today
        val now = Date()
        // Integer division floors to a UTC day start: 100,000,000 ms becomes 86,400,000.
        val todayStart = now.time / (60 * 60 * 24 * 1000) * (60 * 60 * 24 * 1000)
        val calNow = Calendar.getInstance()
        val currentYear = calNow.get(Calendar.YEAR)
        calNow.time = date
        calNow.set(Calendar.YEAR, currentYear)
        // The window is open at three days before today's start and closed at three days after it,
        // using the date's own time of day.
        birthdayNear = calNow.timeInMillis > todayStart - 3 * 24 * 60 * 60 * 1000 &&
                calNow.timeInMillis <= todayStart + 3 * 24 * 60 * 60 * 1000
    }

    fun removeAddress(index: Int) {
        // An out-of-range index throws before anything is recorded.
        val removed = addresses.removeAt(index)
        // Items are cast to ProfileData.BasketItem2, and only their id is recorded as deleted.
        val data = (removed as ProfileData.BasketItem2).id
        deletedAddresses.add(data)
    }
}
