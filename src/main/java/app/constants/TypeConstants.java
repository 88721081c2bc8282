/*
 * Three distinct int type codes usable in switches and comparisons.
 */
package app.constants;

public abstract class TypeConstants {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_ITEM = 13;

    public static final int TYPE_FOOTER = 18;
}
