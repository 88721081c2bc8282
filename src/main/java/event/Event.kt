package event

/**
 * Wrapper for data that represents an event.
 */
open class Event<out T>(private val content: T, private val once: Boolean = false) {

    private var handled = false

    /**
     * Returns the content; if [once] is set, returns null after the first call.
     */
    fun getContentIfNotHandled(): T? {
        // A repeatable event returns its content on every call.
        if (once && handled)
            return null
        else {
            handled = true
            return content
        }
    }

    companion object {
        fun <T> create(content: T) = Event(content)
        fun <T> createOnce(content: T) = Event(content, true)
    }
}
