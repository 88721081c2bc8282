/*
 * Four int constants for margin sizes; as static final primitives they are inlined into the code
 * that reads them.
 */
package resource.ids;

public abstract class DimenIds {

  public static final int marginSmall = 2131165327;

  public static final int marginMedium = 2131165328;

  public static final int marginLarge = 2131165329;

  public static final int marginXLarge = 2131165745;

}
