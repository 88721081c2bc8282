package res;

import ru.ollis.R;

/**
 * Layout ids of the login screens.
 */
public final class LoginBindingIds {
    public static final int activityAuth = R.layout.activity_auth;
    public static final int codeLayout = R.layout.code_layout;

    private LoginBindingIds() {
    }
}
