package res;

import ru.ollis.R;

/**
 * Navigation graphs.
 */
public final class NavGraphs {
    public static final int authGraph = R.navigation.auth_graph;

    private NavGraphs() {
    }
}
