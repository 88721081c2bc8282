/*
 * Fixed string ids. titleString is a literal set in the static initializer, while the three filter
 * ids and the logged-out id are copied from the app's R.string constants.
 */
package app.res.ids3;

public abstract class StringIds {
    public static final int titleString;
    public static final int filterAll = ru.ollis.R.string.filter_all;
    public static final int filterNew = ru.ollis.R.string.filter_new;
    public static final int filterDone = ru.ollis.R.string.filter_done;
    public static final int loggedOutMessage = ru.ollis.R.string.logged_out_message;

    static {
        titleString = 2131558405;
    }
}
