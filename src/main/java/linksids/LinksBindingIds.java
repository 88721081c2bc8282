package linksids;

import ru.ollis.R;

/**
 * Layout id of the link screen.
 */
public final class LinksBindingIds {
    public static final int parseLinkFragment = R.layout.parse_link_fragment;

    private LinksBindingIds() {
    }
}
