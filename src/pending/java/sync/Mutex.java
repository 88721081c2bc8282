/*
 * Lock contract tagged by owner: lock takes an owner and a continuation, unlock releases for an
 * owner, and isLocked reports the state.
 */
package sync;

import continuation.Continuation;

public interface Mutex
{
    boolean isLocked();

    Object lock(Object owner, Continuation continuation);

    void unlock(Object owner);

    public abstract class DefaultImpls
    {
        // Bit 0 of the mask means the owner argument was left out.
        public static void unlock$default(Mutex mutex, Object obj, int i, Object obj2)
        {
            // A non-null trailing argument marks a super call, which is rejected.
            if(obj2 != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if((i & 1) != 0)
            {
                obj = (Object)null;
            }
            // When bit 0 is set, the unlock runs with a null owner.
            mutex.unlock(obj);
        }
    }

}
