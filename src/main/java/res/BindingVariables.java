package res;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable ids of the login layouts, numbered as the app-wide BR table (names outside it
 * follow from 32 on).
 */
public final class BindingVariables {
    public static final int _all = BR._all;
    public static final int enteredLength = 35;
    public static final int value = 49;
    public static final int viewModel = BR.viewModel;

    private BindingVariables() {
    }
}
