/*
 * Two resource ids as compile-time constants, inlined into every use.
 */
package feature.dishlist.resources;

public abstract class ResourceIdsA {
    public final static int LAYOUT_ID_A = 2131034307,
            LAYOUT_ID_B = 2131034308;
}
