package app.state2

/**
 * Data of a screen together with its load state and, on failure, a message.
 */
data class Resource<out T>(val state: LoadState, val data: T?, val message: String?) {

    val status: LoadState
        get() = state

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(LoadState.SUCCESS, data, null)

        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(LoadState.ERROR, data, message)

        fun <T> loading(data: T? = null): Resource<T> = Resource(LoadState.LOADING, data, null)
    }
}
