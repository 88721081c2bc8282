/*
 * IOException whose message is given directly or formatted in the default locale from a pattern, a
 * string and two floats.
 */
package app.tracking;

import java.io.IOException;
import java.util.Locale;

public class FormattedIOException extends IOException {
    FormattedIOException(String str) {
        super(str);
    }

    FormattedIOException(String fo, String str, float f, float f2) {
        super(String.format(Locale.getDefault(), fo, str, f, f2));
    }
}
