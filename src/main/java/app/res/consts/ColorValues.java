/*
 * Two int constants named for primary and accent colors, nothing more.
 */
package app.res.consts;

public abstract class ColorValues {
  
  public static final int colorPrimary = 2131100213;
  public static final int colorAccent = 2131100214;
}
