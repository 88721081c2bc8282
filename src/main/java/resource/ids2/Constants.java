/*
 * Named int constants holding the values 0, 1 and 31.
 */
package resource.ids2;

public abstract class Constants {

    public static final int zero = 0;
    public static final int one = 1;
    public static final int thirtyOne = 31;
}
