package addressresources;

import ru.ollis.R;

/**
 * Icon of the address search field.
 */
public final class SearchAddressDrawables {
    public static final int searchIcon = R.drawable.ic_search;

    private SearchAddressDrawables() {
    }
}
