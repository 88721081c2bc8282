/*
 * Unboxes an Integer, mapping null to 0 so unboxing cannot throw.
 */
package app.ui;

public abstract class IntegerUtils {

    public static final int unboxOrZero(Integer value) {
        return value != null ? value : 0;
    }
}
