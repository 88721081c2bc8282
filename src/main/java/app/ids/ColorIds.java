/*
 * Holds one public compile-time int constant, COLOR_ID, for other code.
 */
package app.ids;

public abstract class ColorIds {

  public static final int COLOR_ID = 2131099848;
}
