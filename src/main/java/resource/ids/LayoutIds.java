/*
 * Int constants for the main, item and footer layouts, inlined at compile time.
 */
package resource.ids;

public abstract class LayoutIds {

  public static final int layoutMain = 2131492926;

  public static final int layoutItem = 2131492928;

  public static final int layoutFooter = 2131492975;

}
