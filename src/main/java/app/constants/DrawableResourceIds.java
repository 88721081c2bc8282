/*
 * Holds one drawable resource id as a compile-time int constant.
 */
package app.constants;

/**
 * Resource ids.
 */
public abstract class DrawableResourceIds {

    public static final int ICON_RES = 2131165505;
}
