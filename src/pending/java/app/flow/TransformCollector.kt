/*
 * Runs the action on each value before passing the same value downstream. If the action throws,
 * that value is not forwarded.
 */
package app.flow

internal class TransformCollector<T>(
    private val downstream: FlowCollector<T>,
    private val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        downstream.emit(value)
    }
}
