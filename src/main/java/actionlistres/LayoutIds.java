package actionlistres;

import ru.ollis.R;

/**
 * Layout ids of the promotion list module.
 */
public final class LayoutIds {
    public static final int firstLayout = R.layout.action_item;
    public static final int secondLayout = R.layout.action_list_layout;
    public static final int thirdLayout = R.layout.sale_list_pager_fragment_tabl;

    private LayoutIds() {
    }
}
