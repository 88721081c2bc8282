/*
 * Drives a date-then-time picker limited to a list of intervals and reports the chosen moment in
 * epoch milliseconds through onDateChanged. The date dialog is bounded by the earliest interval
 * start and the latest interval end; picking a date opens the time dialog, whose disabled times
 * are the 5-minute steps of that day outside every interval. One Calendar instance is carried
 * through both dialogs and mutated along the way. A 0 is reported when there are no intervals or
 * when either dialog is cancelled.
 */
package app.basket.di

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.util.Calendar
import java.util.Date
import navigation.AppNavigator
import ru.t1l.feature.basket.checkout.domen.model.Interval
import ru.t1l.feature.checkout.paymentselection.presentation.PaymentSelectionFragment

class SlotPickerController : AppNavigator() {

    override fun showDatePicker(
        fragment: Fragment,
        selectedDate: Long,
        intervals: List<Interval>,
        onDateChanged: (Long) -> Unit
    ) {
        // With no intervals there is nothing to pick, so 0 is reported at once and no dialog
        // opens.
        if (intervals.isEmpty()) {
            onDateChanged(0)
            return
        }
        val intervalList = intervals.sortedWith(IntervalStartComparator())
        val first = intervalList.first()
        val minDate = calendarFromMillis(first.start)
        // The list is non-empty here, so maxByOrNull cannot yield null; the latest end may belong
        // to any interval, not the last one by start.
        val last = intervals.maxByOrNull { it.end }!!
        val maxDate = calendarFromMillis(last.end)
        // A selected date before the earliest start, such as 0, falls back to minDate; otherwise
        // the dialog opens on the selected moment with its time of day.
        val defaultCalendar = if (selectedDate < minDate.timeInMillis)
            minDate else Calendar.getInstance().apply {
            timeInMillis = selectedDate
        }
        val datePickerDialog = DatePickerDialog.newInstance(
            { dialog, year, month, day -> showTimePicker(defaultCalendar, fragment, onDateChanged, intervalList, dialog, year, month, day) },
            defaultCalendar.get(Calendar.YEAR),
            defaultCalendar.get(Calendar.MONTH),
            defaultCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.setOnCancelListener { onDateDialogDismissed(onDateChanged, it) }
        datePickerDialog.setMinDate(minDate)
        datePickerDialog.setMaxDate(maxDate)
        datePickerDialog.show(fragment.childFragmentManager, "date")
    }

    override fun clearPickers(fragment: Fragment) {
        val manager = fragment.childFragmentManager
        val timePicker = manager.findFragmentByTag("time")
        val datePicker = manager.findFragmentByTag("date")
        // Both removals share one transaction, and none is begun when neither tag is found.
        if (timePicker != null || datePicker != null) {
            val fragmentTransaction = manager.beginTransaction()
            if (timePicker != null) fragmentTransaction.remove(timePicker)
            if (datePicker != null) fragmentTransaction.remove(datePicker)
            fragmentTransaction.commit()
        }
    }

    override fun showPaymentSelection(fragment: Fragment) {
        PaymentSelectionFragment.newInstance().show(fragment.childFragmentManager, "paymentSelection")

    }


    private fun calendarFromMillis(millis: Long) = Calendar.getInstance().apply { time = Date(millis) }

    /**
     * Returns the 5-minute points of the calendar's day that no interval covers; the caller passes
     * them to the time dialog as disabled times.
     */
    private fun buildFreeTimeSlots(intervals: List<Interval>, calendar: Calendar): Array<Timepoint> {
        val timePickerTimeCalendar = Calendar.getInstance()
        timePickerTimeCalendar.time = calendar.time
        timePickerTimeCalendar[Calendar.HOUR_OF_DAY] = 0
        timePickerTimeCalendar[Calendar.MINUTE] = 0
        timePickerTimeCalendar[Calendar.SECOND] = 0
        timePickerTimeCalendar[Calendar.MILLISECOND] = 0
        var start = timePickerTimeCalendar.time.time
        // end is the last millisecond of the day: midnight plus 86,400,000 ms minus one.
        val end = start + 86400000 - 1
        // Keep only the intervals that touch the selected day
        val relevantIntervals = ArrayList<Interval>()
        for (interval in intervals) {
            // Keeps any interval that overlaps the day window from start to end in any way.
            if (interval.start <= start && interval.end >= start || interval.start <= end && interval.end >= end ||
                start > interval.start && start < interval.end || end > interval.start && start < interval.end
            ) {
                relevantIntervals.add(interval)
            }
        }
        // Collect every 5-minute step of the day that lies outside all intervals
        val disabledTimeSet = mutableSetOf<Timepoint>()
        while (start <= end) {
            var disabled = false
            for (interval in relevantIntervals) {
                // Both bounds are inclusive: an interval 10:00–11:00 leaves 10:00 and 11:00
                // enabled, while 09:55 and 11:05 are disabled.
                if (start >= interval.start && start <= interval.end) disabled = true
            }
            if (!disabled) {
                timePickerTimeCalendar.time = Date(start)
                disabledTimeSet.add(
                    Timepoint(
                        timePickerTimeCalendar[Calendar.HOUR_OF_DAY],
                        timePickerTimeCalendar[Calendar.MINUTE]
                    )
                )
            }
            // Steps of 300,000 ms are 5 minutes, giving 288 checks per day.
            start += 300000
        }
        return disabledTimeSet.toTypedArray()
    }

    private fun showTimePicker(
        calendar: Calendar,
        fragment: Fragment,
        onDateChanged: (Long) -> Unit,
        intervals: List<Interval>,
        datePickerDialog: DatePickerDialog,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Sets year, month and day while keeping the hour and minute of the default calendar,
        // which the time dialog then opens on.
        calendar[year, month] = dayOfMonth
        val timePickerDialog = TimePickerDialog.newInstance(
            { tpd, hourOfDay, minute, second ->
                onTimeSelected(calendar, fragment, onDateChanged, tpd, hourOfDay, minute, second)
            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        )
        // Minute steps of 5 match the 5-minute grid used for the disabled times.
        timePickerDialog.setTimeInterval(1, 5, 60)
        timePickerDialog.setDisabledTimes(buildFreeTimeSlots(intervals, calendar))
        timePickerDialog.setOnCancelListener { onTimeDialogDismissed(onDateChanged, it) }
        timePickerDialog.show(fragment.childFragmentManager, "time")
    }

    private fun onTimeSelected(
        calendar: Calendar,
        fragment: Fragment,
        onDateChanged: (Long) -> Unit,
        tpd: TimePickerDialog?,
        hourOfDay: Int, minute: Int, second: Int
    ) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        // Seconds from the dialog are dropped.
        calendar[Calendar.SECOND] = 0
        onDateChanged(calendar.timeInMillis)
    }

    /**
     * Cancelling the time dialog reports 0, the same value as an empty interval list.
     */
    private fun onTimeDialogDismissed(onDateChanged: (Long) -> Unit, dialog: DialogInterface) {
        onDateChanged(0)
    }

    private fun onDateDialogDismissed(onDateChanged: (Long) -> Unit, dialog: DialogInterface) {
        onDateChanged(0)
    }

    /**
     * Orders intervals by ascending start, so the first one gives the earliest date the picker
     * allows.
     */
    class IntervalStartComparator : Comparator<Interval> {
        override fun compare(lhs: Interval, rhs: Interval): Int {
            return compareValues(lhs.start, rhs.start)
        }
    }
}
