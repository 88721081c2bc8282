package al;

import ru.ollis.R;

/**
 * Resources of the home banner row.
 */
public final class BannerResources {
    /** Width over height of a banner, a float dimen. */
    public static final int ASPECT_RATIO = R.dimen.banner_aspect_ratio;

    private BannerResources() {
    }
}
