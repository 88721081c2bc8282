/*
 * Three int constants named for header, map and list layouts.
 */
package app.res.consts;

public abstract class LayoutRes {
  
  public static final int layoutHeader = 2131493136;
  public static final int layoutMap = 2131493155;
  public static final int layoutList = 2131493156;
}
