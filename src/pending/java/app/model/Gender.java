package app.model;

import app.errors.a_2;
import app.errors.b_2;

public enum Gender {
    MALE,
    FEMALE,
    UNKNOWN;

    /**
     * Built once from values(), so every call returns this same instance.
     */
    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
