/*
 * Formats a date as day, short month, year and 24-hour time.
 */
package date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDateTime(date: Date): String =
    SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(date)
