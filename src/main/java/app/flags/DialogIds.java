/*
 * Holds two view resource ids under the positional names first and second.
 */
package app.flags;

public abstract class DialogIds {
    public static final int first = R.id.country_code_picker;
    public static final int second = R.id.lookup;
}
