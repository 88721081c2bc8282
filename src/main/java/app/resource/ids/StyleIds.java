/*
 * One int identifier constant; the abstract class carries no state.
 */
package app.resource.ids;

public abstract class StyleIds {
    public static final int styleId = 2131886165;
}
