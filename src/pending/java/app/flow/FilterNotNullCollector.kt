/*
 * Forwards only non-null values to the downstream collector and drops each null without notice.
 */
package app.flow

internal class FilterNotNullCollector<T: Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
