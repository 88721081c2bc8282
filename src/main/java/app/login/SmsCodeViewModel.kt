/*
 * Exposes read-only string events and, on release, calls getContentIfNotHandled on the current
 * event and discards the returned value.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.SmsCodeParser
import event.Event

class SmsCodeViewModel(
    private val smsCodeParser: SmsCodeParser
) : ViewModel(), Releasable {

    private val mutableResult = MutableLiveData<Event<String>>()
    val result : LiveData<Event<String>> = mutableResult

    override fun release() {
        // The safe call makes this a no-op when no event has been set.
        mutableResult.value?.getContentIfNotHandled()
    }
}
