package res;

import ru.ollis.R;

/**
 * Ids of the login navigation host and of the destinations in its graph (res/navigation/auth_graph).
 */
public final class NavDestinations {
    public static final int navHost = R.id.navHost;
    /** Where the code screen goes on success: the greetings screen. */
    public static final int fragmentDestination = R.id.greetingsFragment;
    /** post_action 1 (login asked by the basket): the basket again. */
    public static final int postActionOneDestination = R.id.basketActivity;
    /** post_action 2: the main screen. */
    public static final int postActionTwoDestination = R.id.mainActivity;

    private NavDestinations() {
    }
}
