package app.tracking;

import java.util.UUID;

/**
 * Small helpers: a fresh random id, and null-safe equality of two strings.
 */
public abstract class TitleBindingBase {
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
