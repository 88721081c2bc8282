package aboutlayout;

import ru.ollis.R;

/**
 * Layout id of the about screen, as the about module's binder mapper reads it.
 */
public final class AboutFragmentId {
    public static final int id = R.layout.about_fragment;

    private AboutFragmentId() {
    }
}
