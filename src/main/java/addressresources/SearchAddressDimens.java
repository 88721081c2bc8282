package addressresources;

import ru.ollis.R;

/**
 * Dimension of the address search divider.
 */
public final class SearchAddressDimens {
    public static final int divider = R.dimen.divider_height;

    private SearchAddressDimens() {
    }
}
