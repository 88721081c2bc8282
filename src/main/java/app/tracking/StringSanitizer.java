package app.tracking;

/**
 * Checks and shortens user-supplied attribute names and values.
 */
public abstract class StringSanitizer {
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static String truncate(String value, int maxLength) {
        if (value == null || value.length() <= maxLength) return value;
        return value.substring(0, maxLength);
    }
}
