/*
 * Two color resource ids as compile-time constants, inlined into every use.
 */
package feature.dishlist.resources;

public abstract class ColorResourceIds {
    public final static int COLOR_ID_A = 2131099984,
            COLOR_ID_B = 2131099986;
}
