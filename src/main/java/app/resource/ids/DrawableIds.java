package app.resource.ids;

import ru.ollis.R;

/**
 * Background of a kit count.
 */
public final class DrawableIds {
    public static final int countBackground = R.drawable.count_background;

    private DrawableIds() {
    }
}
