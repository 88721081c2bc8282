/*
 * Defines loyalty tiers, each carrying a fixed integer cashback value; EXCLUSIVE and NONE both
 * carry zero.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoyaltyTier {
    SILVER(5),
    GOLD(10),
    PLATINUM(15),
    EXCLUSIVE(0),
    NONE(0);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set once from the constant's constructor argument, for example 10 for GOLD.
     */
    private final int cashback;

    LoyaltyTier(int i) {
        this.cashback = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getCashback() {
        return this.cashback;
    }
}
