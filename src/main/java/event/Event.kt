package event

/**
 * Wrapper for data that represents an event.
 */
open class Event(private val content: Any?, private val once: Boolean = false) {

    private var handled = false

    /**
     * Returns the content; if [once] is set, returns null after the first call.
     */
    fun getContentIfNotHandled(): Any? {
        // A repeatable event returns its content on every call.
        if (once && handled)
            return null
        else {
            handled = true
            return content
        }
    }

    companion object {
        fun create(content: Any?) = Event(content)
        fun createOnce(content: Any?) = Event(content, true)
    }
}
