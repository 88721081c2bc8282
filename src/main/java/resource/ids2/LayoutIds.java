/*
 * Fixed int layout ids; dishItem is not a literal but aliases a layout entry of an R class.
 */
package resource.ids2;

public abstract class LayoutIds {

    public static final int firstLayout = 2131492897;
    public static final int secondLayout = 2131492899;
    public static final int thirdLayout = 2131493158;
    public static final int dishItem = ru.ollis.R.layout.action_item;
}
