/*
 * Holds one integer constant used as a layout resource identifier.
 */
package app.res.ids;

public abstract class LayoutIds
{
    public static final int LAYOUT_RES_ID = 2131493142;
}
