/*
 * Three int identifiers, inlined into callers as compile-time constants.
 */
package app.resource.ids;

public abstract class StringIds {
    public static final int firstId = 2131099742;
    public static final int secondId = 2131099743;
    public static final int thirdId = 2131100199;
}
