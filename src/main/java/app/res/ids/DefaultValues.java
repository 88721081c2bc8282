/*
 * Holds three integer constants named as start, middle and end values.
 */
package app.res.ids;

public abstract class DefaultValues
{
    public static final int START_VALUE = 0;
    public static final int MIDDLE_VALUE = 15;
    public static final int END_VALUE = 30;
}
