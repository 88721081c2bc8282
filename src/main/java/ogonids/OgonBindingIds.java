package ogonids;

import ru.ollis.R;

/**
 * Layout id of the ogon screen.
 */
public final class OgonBindingIds {
    public static final int ogonFragment = R.layout.ogon_fragment;

    private OgonBindingIds() {
    }
}
