/*
 * Fragment shortcuts that forward to Context helpers through requireContext, so they throw when
 * the fragment is not attached. observeEvent binds to viewLifecycleOwner, so it must be called
 * while the fragment's view exists, and observation ends when that view is destroyed.
 */
package app.ui

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import event.Event
import event.EventObserver

fun <T> Fragment.observeEvent(
    event: LiveData<Event<T>>,
    action: (T) -> Unit
) {
    event.observe(viewLifecycleOwner, EventObserver(action))
}

fun Fragment.showConfirmDialog(
    text: String,
    onPositive: (() -> Unit)?,
    positiveText: String?,
    negativeText: String?,
    onNegative: (() -> Unit)?
) {
    requireContext().createConfirmDialog(text, onPositive, positiveText, negativeText, onNegative).show()
}

internal fun Fragment.showToastResource(@StringRes resource: Int, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().showToastResource(resource, duration)
}

internal fun Fragment.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().showToast(text, duration)
}
