/*
 * Stores SEGMENT_SIZE channel cells in one atomic array that interleaves elements and states, and
 * gives the owning BufferedChannel accessors for both. State changes use atomic get-and-set, set
 * or compare-and-set, while element writes use lazySet. Cancelling a waiting sender or receiver
 * goes through cancelElement, which moves the cell to an interrupted state, clears its element,
 * tells the channel about a closed receive cell and hands an undelivered sent element to the
 * channel's handler.
 */
package app.channel

import app.coroutines.BitmapUtils
import app.coroutines.UndeliveredElements
import app.dispatch2.ResultCallback
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

// Segment of a buffered channel: every cell keeps its element at 2 * index and its state at 2 * index + 1
@Suppress("NOTHING_TO_INLINE")
internal class ChannelSegment(
    id: Long,
    prev: ChannelSegment?,
    private val channel: BufferedChannel?,
    pinnedCnt: Int,

    ) : BitmapUtils(id, prev, pinnedCnt) {

    /**
     * For example, cell 3 uses slot 6 for its element and slot 7 for its state.
     */
    private val data = AtomicReferenceArray<Any?>(ChannelStates.SEGMENT_SIZE * 2)

    @Suppress("NOTHING_TO_INLINE")
    private inline fun storeElement(index: Int, element: Any?) {
        // lazySet is an ordered write without the full fence of set, cheaper for elements than for
        // the states that other threads race on.
        data.lazySet(index * 2, element)
    }

    fun setElement(index: Int, value: Any?) {
        storeElement(index, value)
    }

    fun getElement(index: Int): Any? {
        return data.get(index * 2)
    }

    /**
     * The read and the clear are two separate steps, not one atomic swap.
     */
    fun getAndClearElement(index: Int): Any? {
        val res = getElement(index)
        clearElement(index)
        return res
    }

    fun clearElement(index: Int) {
        setElement(index, null)
    }

    fun getAndSetState(index: Int, update: Any?): Any? {
        return data.getAndSet(index * 2 + 1, update)
    }

    fun getState(index: Int): Any? = data.get(index * 2 + 1)

    /**
     * Succeeds only if the stored state is the very object passed as expect, compared by
     * reference.
     */
    fun casState(index: Int, expect: Any?, update: Any?): Boolean {
        return data.compareAndSet(2 * index + 1, expect, update)
    }

    fun setState(index: Int, update: Any?) {
        data.set(index * 2 + 1, update)
    }

    fun notifyClosed(index: Int, closedByReceive: Boolean) {
        if (closedByReceive) {
            // report the cell to the channel by its global index
            val globalIndex = id * ChannelStates.SEGMENT_SIZE.toLong() + index
            getChannel().onCellClosed(globalIndex)
        }
        cleanPrev()
    }

    override fun cancelElement(index: Int, cause: Throwable, context: CoroutineContext) {
        // indices from SEGMENT_SIZE on refer to the sending side of the cell
        val isSender = index >= ChannelStates.SEGMENT_SIZE
        // For example, SEGMENT_SIZE + 4 names cell 4 on the send side, and plain 4 names cell 4 on
        // the receive side.
        val i = if (isSender) index - ChannelStates.SEGMENT_SIZE else index
        // The element is read before any state change, so it can still be handed to
        // onUndeliveredElement after clearElement wipes the cell.
        val element = getElement(i)
        while (true) {
            when (val s = getState(i)) {
                is ResultCallback, is Waiter -> {
                    // Only the thread whose compare-and-set wins handles the cell. A lost CAS
                    // loops back to re-read the state.
                    if (casState(i, s, if (isSender) ChannelStates.interruptedSend() else ChannelStates.interruptedReceive())) {
                        clearElement(i)
                        // Passing !isSender means only a cancelled receiver has its global index
                        // reported to the channel.
                        notifyClosed(i, !isSender)
                        if (isSender) {
                            val onUndeliveredElement = getChannel().onUndeliveredElement
                            if (onUndeliveredElement != null) {
                                UndeliveredElements.callAndReport(onUndeliveredElement, element, context)
                            }
                        }
                        return
                    }
                }
                // The cell is already interrupted: clear the element and, for a sender, report it
                // as undelivered, without notifying the channel again.
                ChannelStates.interruptedSend(),
                ChannelStates.interruptedReceive() -> {
                    clearElement(i)
                    if (isSender) {
                        val onUndeliveredElement = getChannel().onUndeliveredElement
                        if (onUndeliveredElement != null) {
                            UndeliveredElements.callAndReport(onUndeliveredElement, element, context)
                        }
                    }
                    return
                }
                // Another party is mid-resume on this cell, so spin until the state settles.
                ChannelStates.resumingByExpandBuffer(),
                ChannelStates.resumingByReceiver() ->
                    continue
                // The cell is already received or buffered, so there is nothing to cancel.
                ChannelStates.doneReceive(), ChannelStates.BUFFERED -> return
                ChannelStates.channelClosed() -> return
                else -> error("unexpected state: $s")
            }
        }
    }

    override val segmentSize: Int
        get() = ChannelStates.SEGMENT_SIZE

    /**
     * Throws NullPointerException if the segment was built with a null channel.
     */
    fun getChannel(): BufferedChannel {
        return channel!!
    }
}
