/*
 * Three int constants named for default, dialog and dark themes.
 */
package app.res.ids2;

public abstract class ThemeValues {
  
  public static final int themeDefault = 2131886581;
  public static final int themeDialog = 2131886582;
  public static final int themeDark = 2131886583;
}
