package app.model;

import app.errors.a_2;
import app.errors.b_2;

public enum LoyaltyTier {
    SILVER(5),
    GOLD(10),
    PLATINUM(15),
    /**
     * EXCLUSIVE and NONE both carry zero cashback, so cashback alone cannot tell them apart.
     */
    EXCLUSIVE(0),
    NONE(0);

    private static final a_2 entries = b_2.a(values());
    private final int cashback;

    LoyaltyTier(int i) {
        this.cashback = i;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final int getCashback() {
        return this.cashback;
    }
}
