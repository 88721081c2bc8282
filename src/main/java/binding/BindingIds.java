package binding;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable ids of the settings rows.
 */
public final class BindingIds {
    public static final int _all = BR._all;
    public static final int item = BR.item;
    public static final int viewModel = BR.viewModel;

    private BindingIds() {
    }
}
