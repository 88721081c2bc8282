package res;

import ru.ollis.R;

/**
 * Row types of the settings list; each is the layout id of its row.
 */
public final class SettingsIds {
    public static final int VIEW_TYPE_HEADER = R.layout.settings_header_item;
    public static final int VIEW_TYPE_ITEM = R.layout.settings_item;

    private SettingsIds() {
    }
}
