/*
 * One int identifier constant, inlined wherever it is referenced.
 */
package app.resource.styles;

public abstract class TextStyleIds {
    public static final int textStyleId = 2131034204;
}
