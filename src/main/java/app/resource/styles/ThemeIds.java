/*
 * Three int identifiers held together as compile-time constants.
 */
package app.resource.styles;

public abstract class ThemeIds {
    public static final int firstThemeId = 2131296374;
    public static final int secondThemeId = 2131296386;
    public static final int thirdThemeId = 2131297186;
}
