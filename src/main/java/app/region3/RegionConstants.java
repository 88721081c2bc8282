/*
 * Holds two fixed int constants, 0 and 18, under positional names.
 */
package app.region3;

public abstract class RegionConstants {
    public static final int first = 0;
    public static final int second = 18;
}
