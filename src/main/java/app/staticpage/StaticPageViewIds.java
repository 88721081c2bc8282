package app.staticpage;

import ru.ollis.R;

/**
 * View id of the static page's scroll view.
 */
public final class StaticPageViewIds {
    public static final int SCROLL_VIEW = R.id.scrollView;

    private StaticPageViewIds() {
    }
}
