package event

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 * [listener] is *only* called if the [Event]'s content is available and has not been handled.
 */
class EventObserver(private val listener: (Any) -> Unit) : Observer<Event> {

    override fun onChanged(event: Event) {
        // Null content, or content already handled by a once event, never reaches listener.
        event.getContentIfNotHandled()?.let {
            listener(it)
        }
    }
}
