/*
 * One int identifier constant; the abstract class holds no state.
 */
package app.resource.values;

public abstract class IconIds {
    public static final int iconId = 2131034196;
}
