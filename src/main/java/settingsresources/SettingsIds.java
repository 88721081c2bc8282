package settingsresources;

import ru.ollis.R;

/**
 * Layout id of the settings screen.
 */
public final class SettingsIds {
    public static final int settingsLayoutId = R.layout.settings_layout;

    private SettingsIds() {
    }
}
