package res;

import ru.ollis.R;

/**
 * Strings of the code entry screen.
 */
public final class Strings {
    public static final int defaultError = R.string.code_default_error;
    public static final int phoneMessage = R.string.code_phone_message;
    public static final int value_format = R.string.code_value_format;

    private Strings() {
    }
}
