package app.tracking;

/**
 * The window manager's global state read for the current activity: its root views and their
 * layout params. It is read again once it is older than a second.
 */
public class WindowGlobals {
    private static final long LIFETIME_MS = 1000L;

    private final Object windowManager;
    private final Object views;
    private final Object layoutParamsList;
    private final long createdAt = System.currentTimeMillis();

    public WindowGlobals(Object windowManager, Object views, Object layoutParamsList) {
        this.windowManager = windowManager;
        this.views = views;
        this.layoutParamsList = layoutParamsList;
    }

    public Object getWindowManager() {
        return windowManager;
    }

    public Object getViews() {
        return views;
    }

    public Object getLayoutParamsList() {
        return layoutParamsList;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - createdAt > LIFETIME_MS;
    }
}
