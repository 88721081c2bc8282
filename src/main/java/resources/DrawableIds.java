package resources;

import ru.ollis.R;

/**
 * Up arrow of the dish screen.
 */
public final class DrawableIds {
    public static final int backArrow = R.drawable.ic_arrow_back;

    private DrawableIds() {
    }
}
