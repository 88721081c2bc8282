package profilesettings;

import ru.ollis.R;

/**
 * Strings of the profile settings screen.
 */
public final class Strings {
    public static final int android_string_default_credit = R.string.android_string_default_credit;
    public static final int string_profile_hint = R.string.string_profile_hint;

    private Strings() {
    }
}
