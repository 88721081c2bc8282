/*
 * Holds four fixed int constants; ALL equals first and VIEW_MODEL is 30.
 */
package app.resources;

public abstract class GravityConstants {
    public static final int first = 0;
    public static final int second = 31;
    public static final int ALL = 0;
    public static final int VIEW_MODEL = 30;
}
