package res;

import ru.ollis.R;

/**
 * View ids of the login and profile layouts.
 */
public final class Ids {
    public static final int back_button = R.id.back_button;
    public static final int barrier = R.id.barrier;
    public static final int container = R.id.container;
    public static final int frameLayout = R.id.frameLayout;
    public static final int guideline_bottom = R.id.guideline_bottom;
    public static final int guideline_top = R.id.guideline_top;
    public static final int icon = R.id.icon;
    public static final int overlay = R.id.overlay;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;

    private Ids() {
    }
}
