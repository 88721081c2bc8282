/*
 * Groups four fixed int constants under positional names for shared use.
 */
package app.flags;

public abstract class FlagConstants {
    public static final int first = 0;
    public static final int second = 17;
    public static final int third = 29;
    public static final int fourth = 31;
}
