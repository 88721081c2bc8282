/*
 * Exposes one layout resource id under the positional name first.
 */
package app.flags;

public abstract class ItemLayoutIds {
    public static final int first = R.layout.country_lookup_item;
}
