/*
 * Enum of navigation destinations and menu entries. The getEntries method returns a Kotlin
 * EnumEntries list created once at class load from values(), so it lists the constants in
 * declaration order.
 */
package menu.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavItem {
    LOGIN,
    USER,
    MENU,
    SPECIALS, // Акции
    FAVORITE, // любимые брюда
    DELIVERY, // оформить доставку
    RESTAURANTS, // рестораны
    LOGOUT,
    ORDERS,
    NONE,
    HEADER,
    SETTINGS,
    NOTIFICATION_SETTINGS,
    INFO,
    REGIONS, // регионы
    CHAT,
    REF;

    private static final EnumEntries<NavItem> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NavItem> getEntries() {
        return $ENTRIES;
    }
}
