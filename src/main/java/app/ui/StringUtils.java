/*
 * Converts any CharSequence to a String, returning an empty string for null.
 */
package app.ui;

public abstract class StringUtils {

    public static final String toNonNullString(CharSequence sequence) {
        String string;
        return sequence != null && (string = sequence.toString()) != null ? string : "";
    }
}
