package menuids;

import ru.ollis.R;

/**
 * View ids of a home menu row.
 */
public final class ViewIds {
    public static final int dividerView = R.id.dividerView;
    public static final int guideline = R.id.guideline;

    private ViewIds() {
    }
}
