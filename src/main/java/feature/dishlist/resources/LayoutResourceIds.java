/*
 * One layout resource id as a compile-time constant, inlined into every use.
 */
package feature.dishlist.resources;

public abstract class LayoutResourceIds {
    public final static int LAYOUT_ID = 2131558401;
}
