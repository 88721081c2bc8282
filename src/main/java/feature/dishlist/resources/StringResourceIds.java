/*
 * One string resource id as a compile-time constant, inlined into every use.
 */
package feature.dishlist.resources;

public abstract class StringResourceIds {
    public final static int STRING_ID = 2131886509;
}
