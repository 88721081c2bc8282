package aboutres;

import ru.ollis.R;

/**
 * Layout ids of the about screen and its rows.
 */
public final class AboutFragmentId {
    public static final int about_fragment = R.layout.about_fragment;
    public static final int about_item = R.layout.about_item;

    private AboutFragmentId() {
    }
}
