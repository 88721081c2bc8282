package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import feature.datepicker.DatePickerController
import ru.t1l.feature.login.ui.AuthActivity
import java.util.Calendar
import java.util.Date

/**
 * The profile edit's birthday picker, and its way out when the session is lost.
 */
class Router : DatePickerController {

    /**
     * Opens at currentDate (today when there is none) and never offers a future date; a cancel is
     * reported as a dismissal.
     */
    override fun show(fragmentManager: FragmentManager, listener: DatePickerController.DatePickerListener, currentDate: Date?) {
        val calendar = Calendar.getInstance().apply { time = currentDate ?: Date() }
        val dialog = DatePickerDialog.newInstance(
            { _, year, month, day ->
                listener.onDateSelected(Calendar.getInstance().apply {
                    clear()
                    set(year, month, day)
                }.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.setMaxDate(Calendar.getInstance())
        dialog.setOnCancelListener { listener.onDismiss() }
        dialog.show(fragmentManager, TAG)
    }

    /**
     * The session was lost: the login opens and the profile closes.
     */
    override fun showIn(fragment: Fragment) {
        val activity = fragment.requireActivity()
        AuthActivity.start(activity, 0)
        activity.finish()
    }

    private companion object {
        const val TAG = "birthday"
    }
}
