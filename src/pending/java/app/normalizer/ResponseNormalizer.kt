/*
 * Defines the base for ResponseSink implementations that turn an operation's response into
 * records, exposing the records and their keys through abstract methods. EMPTY is a shared
 * instance whose every callback is a no-op.
 */
package app.normalizer

import n0.Operation
import n0.ResponseField
import p0.ResponseSink
import s0.Cache

internal abstract class ResponseNormalizer: ResponseSink {
    private val store: Cache = Cache()
    /**
     * Declared as a read-only Set, so it can only be replaced wholesale; the LinkedHashSet keeps
     * insertion order.
     */
    private var pendingFields: Set<Any> = LinkedHashSet()

    internal abstract fun normalize(operation: Operation)

    internal abstract fun getRecords(): Collection<Any>

    internal abstract fun getRecordKeys(): Set<Any>

    internal companion object {
        /**
         * Normalizer that ignores every callback and yields no records.
         */
        internal val EMPTY: ResponseNormalizer = object : ResponseNormalizer() {
            override fun visitField(field: ResponseField, variables: Operation.Variables) = Unit
            override fun visitObjectField(objectField: ResponseField, value: Any?) = Unit
            override fun enterListItem(index: Int) = Unit
            override fun exitListItem(index: Int) = Unit
            override fun endObject() = Unit
            override fun visitList(array: List<Any?>) = Unit
            override fun visitObjectFieldEnd(objectField: ResponseField, value: Any?) = Unit
            override fun visitScalar(value: Any?) = Unit
            override fun visitFieldValue(
                field: ResponseField,
                variables: Operation.Variables,
                value: Any?
            ) = Unit

            // Because normalize does nothing, both getters return empty collections whatever
            // operation was passed.
            override fun normalize(operation: Operation) = Unit
            override fun getRecords(): Collection<Any> = emptyList()
            override fun getRecordKeys(): Set<Any> = emptySet()
        }
    }
}
