package roundedimageres;

import ru.ollis.R;

/**
 * Styleable of the rounded image view: its attribute set and the index of each corner radius.
 */
public final class RoundedImageStyleable {
    public static final int[] roundedImageView = R.styleable.RoundedImageView;
    public static final int cornerRadius = R.styleable.RoundedImageView_cornerRadius;
    public static final int topLeftRadius = R.styleable.RoundedImageView_topLeftRadius;
    public static final int topRightRadius = R.styleable.RoundedImageView_topRightRadius;
    public static final int bottomLeftRadius = R.styleable.RoundedImageView_bottomLeftRadius;
    public static final int bottomRightRadius = R.styleable.RoundedImageView_bottomRightRadius;

    private RoundedImageStyleable() {
    }
}
