/*
 * Holds one public compile-time int constant, LAYOUT_ID, for other code.
 */
package app.ids;

public abstract class LayoutIds {

  public static final int LAYOUT_ID = 2131558406;
}
