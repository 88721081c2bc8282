package app.core.links

/**
 * Implementation of ResultCallback that wraps another ResultCallback with the addition of providing
 * a secondary action to be run on onDismiss.
 */
class DismissAwareCallback(
    private val callback: ResultCallback,
    private val afterDismiss: () -> Unit
) : ResultCallback {

    override fun onResult(id: String, redirectUrl: String, payload: String) {
        callback.onResult(id, redirectUrl, payload)
    }

    override fun onDismiss(id: String) {
        callback.onDismiss(id)
        // This runs only after the wrapped onDismiss returns. If that call throws, this is
        // skipped. onResult never triggers it.
        afterDismiss()
    }
}
