/*
 * Row model that builds its display strings once at construction, while key and hash pass through
 * for click callbacks.
 */
package catalog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListItem(val key: Long, val hash: String, mdate: Date, number: String, sum: String) {
    val formattedDate: String
    val subtitle: String
    /**
     * Must stay declared above init, since initializers run in source order.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    init {
        // Форматируем дату в строку для отображения
        formattedDate = dateFormat.format(mdate)
        subtitle = "№ $number   $sum"
    }
}
