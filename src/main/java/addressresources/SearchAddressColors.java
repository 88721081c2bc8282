package addressresources;

import ru.ollis.R;

/**
 * Colour of the address search icon.
 */
public final class SearchAddressColors {
    public static final int iconTint = R.color.icon_tint;

    private SearchAddressColors() {
    }
}
