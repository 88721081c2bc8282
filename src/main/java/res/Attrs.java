package res;

import ru.ollis.R;

/**
 * Styleable of the auto scrolling view pager: its attribute set and the index of "period".
 */
public final class Attrs {
    public static final int[] styleable = R.styleable.AutoScrollViewPager;
    public static final int period = R.styleable.AutoScrollViewPager_period;

    private Attrs() {
    }
}
