package app.res2;

import ru.ollis.R;

/**
 * View ids of the promotion layouts.
 */
public final class ViewIds {
    public static final int LEFT_GUIDELINE = R.id.leftGuideline;
    public static final int RIGHT_GUIDELINE = R.id.rightGuideline;
    public static final int container = R.id.container;
    public static final int divider = R.id.divider;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;

    private ViewIds() {
    }
}
