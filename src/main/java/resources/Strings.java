package resources;

import ru.ollis.R;

/**
 * Strings of a promo code row.
 */
public final class Strings {
    public static final int activateButtonText = R.string.promo_code_activate;
    public static final int activatedButtonText = R.string.promo_code_activated;
    public static final int dateText = R.string.promo_code_date;

    private Strings() {
    }
}
