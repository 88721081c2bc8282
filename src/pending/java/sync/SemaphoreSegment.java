/*
 * One segment in a linked chain, holding a fixed number of atomic slots set by SemaphoreConfig's
 * segment size. When a waiter is cancelled, its slot is overwritten with the cancelled marker and
 * the segment is told that a slot was cleaned.
 */
package sync;

import app.coroutines.Segment;
import app.coroutines.Symbol;

import continuation.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

final class SemaphoreSegment extends Segment {
    private final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConfig.getSegmentSize());
    }

    @Override
    public int getNumberOfSlots() {
        // Reads the same config value that sized slots, so the reported count matches the array
        // length.
        return SemaphoreConfig.getSegmentSize();
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol cancelled = SemaphoreConfig.getCancelled();
        this.getSlots().set(index, cancelled);
        this.onSlotCleaned();
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public String toString() {
        // Identifies the segment by its id and identity hash code.
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
