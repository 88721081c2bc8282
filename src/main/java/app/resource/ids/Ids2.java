package app.resource.ids;

import ru.ollis.R;

/**
 * View ids of the basket orders layouts.
 */
public final class Ids2 {
    public static final int actionText = R.id.actionText;
    public static final int appBar = R.id.appBar;
    public static final int availableKitsLayout = R.id.availableKitsLayout;
    public static final int contentLayout = R.id.contentLayout;
    public static final int countDown = R.id.countDown;
    public static final int countUp = R.id.countUp;
    public static final int counterText = R.id.counterText;
    public static final int divider = R.id.divider;
    public static final int emptyText = R.id.emptyText;
    public static final int errorText = R.id.errorText;
    public static final int footerText = R.id.footerText;
    public static final int hintText = R.id.hintText;
    public static final int messageText = R.id.messageText;
    public static final int ordersLayout = R.id.ordersLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int statusText = R.id.statusText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;

    private Ids2() {
    }
}
