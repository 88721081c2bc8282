package splash;

import ru.ollis.R;

/**
 * Fragment container of the splash screen.
 */
public final class ContainerIds {
    public static final int containerId = R.id.splash_container;

    private ContainerIds() {
    }
}
