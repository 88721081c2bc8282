package cardlayouts;

import ru.ollis.R;

/**
 * Layout id of the delete-card screen, as the delete-card binding mapper looks it up.
 */
public final class DeleteCardBindingFactory {
    public static final int DELETE_CARD_FRAGMENT = R.layout.delete_card_fragment;

    private DeleteCardBindingFactory() {
    }
}
