package numberpadres;

import ru.ollis.R;

/**
 * Layout of the number pad.
 */
public final class NumberPadLayouts {
    public static final int numberPad = R.layout.number_pad;

    private NumberPadLayouts() {
    }
}
