/*
 * Returns the block's result, or null on any Exception; Errors still propagate.
 */
package app.ui

internal inline fun <R> safeInvoke(action: () -> R): R? = try {
    action()
} catch (e: Exception) {
    null
}
