package event

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 * [listener] is *only* called if the [Event]'s content is available and has not been handled.
 */
class EventObserver<T>(private val listener: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        // Null content, or content already handled by a once event, never reaches listener.
        event.getContentIfNotHandled()?.let {
            listener(it)
        }
    }
}
