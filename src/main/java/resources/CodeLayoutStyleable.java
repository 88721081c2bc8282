package resources;

import ru.ollis.R;

/**
 * Styleable of the code entry layout: its attribute set and the index of each attribute.
 */
public final class CodeLayoutStyleable {
    public static final int[] CodeLayout = R.styleable.CodeLayout;
    public static final int NumberCount = R.styleable.CodeLayout_numberCount;
    public static final int FilledDrawable = R.styleable.CodeLayout_filledDrawable;
    public static final int EmptyDrawable = R.styleable.CodeLayout_emptyDrawable;
    public static final int FilledNumberCount = R.styleable.CodeLayout_filledNumberCount;
    public static final int SpaceWidth = R.styleable.CodeLayout_spaceWidth;

    private CodeLayoutStyleable() {
    }
}
