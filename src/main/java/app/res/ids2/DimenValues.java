/*
 * Four int spacing constants, rising from 0 to 30; no units are stated.
 */
package app.res.ids2;

public abstract class DimenValues {
  
  public static final int spacingNone = 0;
  public static final int spacingSmall = 13;
  public static final int spacingMedium = 19;
  public static final int spacingLarge = 30;
}
