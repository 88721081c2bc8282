/*
 * Two int constants named for item and footer layouts.
 */
package app.res.ids2;

public abstract class LayoutValues {
  
  public static final int layoutItemId = 2131493147;
  public static final int layoutFooterId = 2131493148;
}
