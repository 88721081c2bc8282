package binding;

import ru.ollis.R;

/**
 * View id of the address search divider.
 */
public final class SearchIds {
    public static final int divider = R.id.divider;

    private SearchIds() {
    }
}
