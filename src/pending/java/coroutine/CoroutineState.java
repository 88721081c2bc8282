/*
 * Three coroutine states. COROUTINE_SUSPENDED is the value CoroutineIntrinsicsBase hands out as
 * its marker.
 */
package coroutine;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum CoroutineState
{
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values() when the enum loads, then shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }
}
