/*
 * Holds one public compile-time int constant, DIMEN_ID, for other code.
 */
package app.ids;

public abstract class DimenIds {

  public static final int DIMEN_ID = 2131165803;
}
