/*
 * Both operators wrap the upstream flow, so each collect runs the upstream again through a
 * wrapping collector that filters or runs an action before forwarding.
 */
package app.flow

fun <T: Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect(FilterNotNullCollector(collector))
    }
}

fun <T> Flow<T>.transform(action: suspend (T) -> Unit): Flow<T> =  object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@transform.collect(TransformCollector(collector, action))
    }
}
