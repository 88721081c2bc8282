/*
 * Lists four item kinds and also exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemType
{
    IMAGE, TEXT, CATEGORY, UNKNOWN;

    private static final EnumEntries<ItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ItemType> getEntries()
    {
        return $ENTRIES;
    }
}
