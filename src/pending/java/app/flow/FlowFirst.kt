/*
 * Returns the first value a flow emits. It stores that value and throws to stop collection. If the
 * flow completes without emitting anything, it throws NoSuchElementException.
 */
package app.flow

import ac.a_2
import ac.l_2
import ac.o_2

suspend fun <T> Flow<T>.first(): T {
    var result: Any? = o_2.a
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw a_2(this)
        }
    }

    try {
        collect(collector)
    } catch (e: a_2) {
        l_2.a(e, collector)
    }

    if (result === o_2.a) {
        throw NoSuchElementException("Expected at least one element")
    }
    return result as T
}
