package app.core.links

/**
 * Told what became of a shown message: a click with its redirect URL and payload, or a dismissal.
 */
interface ResultCallback {
    fun onResult(id: String, redirectUrl: String, payload: String)

    fun onDismiss(id: String)
}
