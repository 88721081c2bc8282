/*
 * Holds four fixed int view id constants, named first through fourth.
 */
package resource.ids2;

public abstract class ViewIds {

    public static final int firstView = 2131296956;
    public static final int secondView = 2131296965;
    public static final int thirdView = 2131297094;
    public static final int fourthView = 2131297205;
}
