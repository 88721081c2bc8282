/*
 * A single int constant for the title text, inlined at compile time.
 */
package resource.ids;

public abstract class StringIds {

  public static final int titleText = 2131951890;

}
