/*
 * Three int identifiers kept as compile-time constants, inlined into callers.
 */
package app.resource.ids;

public abstract class DimenIds {
    public static final int firstId = 2131165278;
    public static final int secondId = 2131165505;
    public static final int thirdId = 2131165663;
}
