package app.ids4;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable ids of the category page rows.
 */
public final class BindingVariables {
    public static final int item = BR.item;
    public static final int listener = BR.listener;
    public static final int viewModel = BR.viewModel;

    private BindingVariables() {
    }
}
