package res;

import ru.ollis.R;

/**
 * Animations of the login screens.
 */
public final class Animations {
    /** The shake of a wrong code. */
    public static final int codeError = R.anim.code_error;

    private Animations() {
    }
}
