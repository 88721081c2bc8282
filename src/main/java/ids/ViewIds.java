package ids;

import ru.ollis.R;

/**
 * View ids of the chat and order layouts.
 */
public final class ViewIds {
    public static final int CONTENT_FRAME = R.id.content_frame;
    public static final int actionsContainer = R.id.actionsContainer;
    public static final int contentLayout = R.id.contentLayout;
    public static final int deleteButton = R.id.deleteButton;
    public static final int leftContainer = R.id.leftContainer;
    public static final int negativeButton = R.id.negativeButton;
    public static final int positiveButton = R.id.positiveButton;

    private ViewIds() {
    }
}
