package app.menu;

import ru.ollis.R;

/**
 * Colour of a pressed link.
 */
public final class LinkIds {
    public static final int linkHighlight = R.color.link_highlight;

    private LinkIds() {
    }
}
