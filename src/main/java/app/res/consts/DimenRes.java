/*
 * Three int constants named for margin, padding and radius dimensions.
 */
package app.res.consts;

public abstract class DimenRes {
  
  public static final int dimenMargin = 2131165586;
  public static final int dimenPadding = 2131165587;
  public static final int dimenRadius = 2131165588;
}
