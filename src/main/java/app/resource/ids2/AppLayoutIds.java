/*
 * Two fixed int ids, exposed as public constants and assigned once in the static initializer.
 */
package app.resource.ids2;

public abstract class AppLayoutIds {
    public static final int first_layout_id;
    public static final int second_layout_id;

    static {
        first_layout_id = 2131493004;
        second_layout_id = 2131493157;
    }
}
