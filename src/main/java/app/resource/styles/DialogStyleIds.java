/*
 * One int constant; editing it requires recompiling every class using it.
 */
package app.resource.styles;

public abstract class DialogStyleIds {
    public static final int dialogStyleId = 2131886608;
}
