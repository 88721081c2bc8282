package profilesettings;

import ru.ollis.R;

/**
 * Layout id of an address row of the profile settings.
 */
public final class Layouts {
    public static final int profile_user_address = R.layout.profile_user_address;

    private Layouts() {
    }
}
