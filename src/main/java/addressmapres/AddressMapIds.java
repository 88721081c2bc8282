package addressmapres;

import ru.ollis.R;

/**
 * Layout id of the address map screen.
 */
public final class AddressMapIds {
    public static final int addressMapFragment = R.layout.address_map_fragment;

    private AddressMapIds() {
    }
}
