package ids;

import ru.ollis.R;

/**
 * Padding of the dish card.
 */
public final class DimenIds {
    public static final int DISH_PADDING = R.dimen.dish_padding;

    private DimenIds() {
    }
}
