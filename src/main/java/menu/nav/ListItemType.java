/*
 * Enum of list row kinds, with a Kotlin EnumEntries view built once from values() and returned by
 * getEntries.
 */
package menu.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListItemType {
    HEADER,
    ITEM,
    DELIMITER,
    LOGIN,
    USER,
    FOOTER,
    REGION;

    private static final EnumEntries<ListItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ListItemType> getEntries() {
        return $ENTRIES;
    }
}
