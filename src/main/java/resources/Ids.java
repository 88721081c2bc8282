package resources;

import ru.ollis.R;

/**
 * View id of the promo code list.
 */
public final class Ids {
    public static final int recyclerView = R.id.recyclerView;

    private Ids() {
    }
}
