package aboutres;

import ru.ollis.R;

/**
 * Strings of the about screen.
 */
public final class AboutStrings {
    public static final int contact_text = R.string.about_contact_text;
    public static final int contact_title = R.string.about_contact_title;
    public static final int details_text = R.string.about_details_text;
    public static final int details_title = R.string.about_details_title;
    public static final int info_text = R.string.about_info_text;
    public static final int info_title = R.string.about_info_title;
    public static final int install_date_title = R.string.about_install_date_title;
    public static final int send_email_chooser_title = R.string.about_send_email_chooser_title;
    public static final int version_title = R.string.about_version_title;

    private AboutStrings() {
    }
}
