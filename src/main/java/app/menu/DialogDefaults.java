package app.menu;

import ru.ollis.R;

/**
 * Theme of the full screen dialogs.
 */
public final class DialogDefaults {
    public static final int theme = R.style.FullscreenDialog;

    private DialogDefaults() {
    }
}
