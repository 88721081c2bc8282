package app.res2;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Binding variable ids of the promotion layouts, numbered as the app-wide BR table (names outside
 * it follow from 32 on).
 */
public final class BindingVariables {
    public static final int all = BR._all;
    public static final int badge = 32;
    public static final int handler = BR.handler;
    public static final int html = 37;
    public static final int imageUrl = 38;
    public static final int item = BR.item;
    public static final int movementMethod = BR.movementMethod;
    public static final int text = BR.text;
    public static final int variable = 50;

    private BindingVariables() {
    }
}
