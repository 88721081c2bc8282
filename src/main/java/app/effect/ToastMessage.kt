package app.effect

/**
 * A short message for a toast.
 */
data class ToastMessage(val text: String)
