/*
 * Builds MutexImpl instances and holds the shared owner marker symbols.
 */
package sync;

import app.coroutines.Symbol;

public abstract class MutexKt
{
    private static final Symbol noOwner = new Symbol("NO_OWNER");
    private static final Symbol alreadyLockedByOwner = new Symbol("ALREADY_LOCKED_BY_OWNER");

    public static final Mutex createMutex(boolean z)
    {
        return new MutexImpl(z);
    }

    public static Mutex createMutex(boolean z, int i, Object obj)
    {
        // Bit 0 of the mask replaces z with false, and the trailing argument is ignored. For
        // example, createMutex(true, 1, null) passes false.
        z = ((i & 1) != 0) ? false : z;
        return createMutex(z);
    }

    public static final Symbol getNoOwner()
    {
        return noOwner;
    }
}
