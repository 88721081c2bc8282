package res.ids;

/**
 * Titles of the info screen's buttons, named after the actions they send (see
 * routing.NavigationCallbacksImpl for the screens they open).
 */
public final class InfoButton {
    /** The company's page (static page "about"). */
    public static final int REFRESH = ru.ollis.R.string.info_about_company;
    /** Delivery conditions. */
    public static final int RETRY = ru.ollis.R.string.info_delivery_conditions;
    /** The public offer (static page "offer"). */
    public static final int CLOSE = ru.ollis.R.string.info_offer;
    /** The user agreement (static page "agreement"). */
    public static final int LOGOUT = ru.ollis.R.string.info_agreement;
    /** About the app. */
    public static final int BACK = ru.ollis.R.string.info_about;

    private InfoButton() {
    }
}
