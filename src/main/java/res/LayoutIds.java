package res;

import ru.ollis.R;

/**
 * View ids of the start banner.
 */
public final class LayoutIds {
    public static final int guideline = R.id.guideline;
    public static final int primaryIcon = R.id.primaryIcon;

    private LayoutIds() {
    }
}
