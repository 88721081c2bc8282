package binding;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable id of the phone number.
 */
public final class BindingVariables {
    public static final int PHONE = BR.phone;

    private BindingVariables() {
    }
}
