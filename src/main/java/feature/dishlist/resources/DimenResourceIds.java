/*
 * Two dimension resource ids as compile-time constants, inlined into every use.
 */
package feature.dishlist.resources;

public abstract class DimenResourceIds {
    public final static int DIMEN_ID_A = 2131165424,
            DIMEN_ID_B = 2131165478;
}
