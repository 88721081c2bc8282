package app.menu;

import ru.ollis.R;

/**
 * Drawables of the menu: action and navigation icons, the category icons by category id and
 * the placeholders.
 */
public final class ImageDefaults {
    public static final int actionIcon = R.drawable.ic_action;
    public static final int defaultCategoryIcon = R.drawable.ic_category_default;
    public static final int defaultPlaceholder = R.drawable.placeholder;
    public static final int navigationIcon = R.drawable.ic_arrow_back;
    public static final int categoryIcon113 = R.drawable.ic_category_113;
    public static final int categoryIcon13 = R.drawable.ic_category_13;
    public static final int categoryIcon14 = R.drawable.ic_category_14;
    public static final int categoryIcon15 = R.drawable.ic_category_15;
    public static final int categoryIcon17 = R.drawable.ic_category_17;
    public static final int categoryIcon2 = R.drawable.ic_category_2;
    public static final int categoryIcon29 = R.drawable.ic_category_29;
    public static final int categoryIcon40 = R.drawable.ic_category_40;
    public static final int categoryIcon42 = R.drawable.ic_category_42;
    public static final int categoryIcon49 = R.drawable.ic_category_49;
    public static final int categoryIcon50 = R.drawable.ic_category_50;
    public static final int categoryIcon51 = R.drawable.ic_category_51;
    public static final int categoryIcon55 = R.drawable.ic_category_55;
    public static final int categoryIcon56 = R.drawable.ic_category_56;
    public static final int categoryIcon59 = R.drawable.ic_category_59;
    public static final int categoryIcon60 = R.drawable.ic_category_60;
    public static final int categoryIcon61 = R.drawable.ic_category_61;
    public static final int categoryIcon62 = R.drawable.ic_category_62;
    public static final int categoryIcon63 = R.drawable.ic_category_63;
    public static final int categoryIcon64 = R.drawable.ic_category_64;
    public static final int categoryIcon68 = R.drawable.ic_category_68;
    public static final int categoryIcon79 = R.drawable.ic_category_79;
    public static final int categoryIcon81 = R.drawable.ic_category_81;
    public static final int categoryIcon92 = R.drawable.ic_category_92;

    private ImageDefaults() {
    }
}
