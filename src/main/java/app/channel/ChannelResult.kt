/*
 * Wraps a channel operation's outcome in one field: either a plain value, the shared Failed marker
 * or a Closed carrying its cause. Because Closed extends Failed, every check against Failed also
 * treats a closed result as unsuccessful.
 */
package app.channel

// Result of a channel operation: the holder is a value, Failed or Closed; kept unboxed as a value class
@JvmInline
value class ChannelResult<out T>(private val holder: Any?) {
    companion object {
        private val failed: Failed = Failed()

        fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        fun <E> failure(): ChannelResult<E> = ChannelResult(failed)

        fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(Closed(cause))
    }

    /**
     * A success whose value is null still reports true, although getOrNull then returns null just
     * as it does for a failure.
     */
    val isSuccess: Boolean
        get() = holder !is Failed

    val isClosed: Boolean
        get() = holder is Closed

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (holder !is Failed) holder as T else null

    val exceptionOrNull: Throwable?
        get() = (holder as? Closed)?.cause

    override fun toString(): String =
        if (holder is Closed) holder.toString() else "Value($holder)"

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }
}
