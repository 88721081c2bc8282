package res.ids;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable ids of the info layouts, numbered as the app-wide BR table (names outside it
 * follow from 32 on).
 */
public final class BindingVars {
    public static final int all = BR._all;
    public static final int clickListener = 34;
    public static final int itemModel = 40;
    public static final int phoneNumber = 42;
    public static final int title = BR.title;
    public static final int viewModel = BR.viewModel;

    private BindingVars() {
    }
}
