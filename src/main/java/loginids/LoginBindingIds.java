package loginids;

import ru.ollis.R;

/**
 * Layout ids of the login module.
 */
public final class LoginBindingIds {
    public static final int codeLayout = R.layout.code_layout;
    public static final int fragmentAuth = R.layout.fragment_auth;
    public static final int registerSuccessLayout = R.layout.register_success_layout;

    private LoginBindingIds() {
    }
}
