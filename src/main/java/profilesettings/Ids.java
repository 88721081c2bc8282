package profilesettings;

import ru.ollis.R;

/**
 * View ids of the profile settings screen.
 */
public final class Ids {
    public static final int imageClearBirthday = R.id.imageClearBirthday;
    public static final int imageClearName = R.id.imageClearName;
    public static final int imageClearPhone = R.id.imageClearPhone;
    public static final int image_settings_user = R.id.image_settings_user;
    public static final int inputLayoutBirthday = R.id.inputLayoutBirthday;
    public static final int inputLayoutEmail = R.id.inputLayoutEmail;
    public static final int inputLayoutNickname = R.id.inputLayoutNickname;
    public static final int inputLayoutPhone = R.id.inputLayoutPhone;
    public static final int scrollView = R.id.scrollView;
    public static final int titleTextView = R.id.titleTextView;

    private Ids() {
    }
}
