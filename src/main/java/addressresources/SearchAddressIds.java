package addressresources;

import ru.ollis.R;

/**
 * Layout id of the address search screen.
 */
public final class SearchAddressIds {
    public static final int layout = R.layout.search_address;

    private SearchAddressIds() {
    }
}
