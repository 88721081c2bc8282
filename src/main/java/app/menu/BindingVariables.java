package app.menu;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable ids of the shared (core) layouts.
 */
public final class BindingVariables {
    public static final int checkedListener = BR.checkedListener;
    public static final int items = BR.titles;
    public static final int presenter = BR.model;
    public static final int title = BR.title;

    private BindingVariables() {
    }
}
