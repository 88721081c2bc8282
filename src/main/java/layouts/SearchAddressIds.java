package layouts;

import ru.ollis.R;

/**
 * Layout id of an address suggestion row.
 */
public final class SearchAddressIds {
    public static final int itemLayout = R.layout.search_address_item;

    private SearchAddressIds() {
    }
}
