package app.menu;

import ru.ollis.R;

/**
 * View ids of the shared (core) layouts. The basket count is the basket button's label and its
 * background the button's backdrop; cbs is the material bottom sheet.
 */
public final class IdConstants {
    public static final int basketCount = R.id.fabLabel;
    public static final int cbs = R.id.design_bottom_sheet;
    public static final int countBackground = R.id.fabBackdrop;
    public static final int fab = R.id.fab;
    public static final int fabBackdrop = R.id.fabBackdrop;
    public static final int fabLabel = R.id.fabLabel;
    public static final int firstDivider = R.id.firstDivider;
    public static final int firstLabel = R.id.firstLabel;
    public static final int icon = R.id.icon;
    public static final int messageText = R.id.messageText;
    public static final int negativeButton = R.id.negativeButton;
    public static final int phoneMaskTag = R.id.phoneMaskTag;
    public static final int positiveButton = R.id.positiveButton;
    public static final int secondDivider = R.id.secondDivider;
    public static final int secondLabel = R.id.secondLabel;
    public static final int toolbar = R.id.toolbar;

    private IdConstants() {
    }
}
