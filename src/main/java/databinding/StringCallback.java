/*
 * Delivers a changed text value, which may be null, to an implementer.
 */
package databinding;

import androidx.annotation.Nullable;

public interface StringCallback {
    void onTextChanged(@Nullable String text);
}
