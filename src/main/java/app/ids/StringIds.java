/*
 * Holds one public compile-time int constant, STRING_ID, for other code.
 */
package app.ids;

public abstract class StringIds {

  public static final int STRING_ID = 2131886285;
}
