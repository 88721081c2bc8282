package aboutres;

import ru.ollis.R;

/**
 * View ids of an about row.
 */
public final class AboutViewIds {
    public static final int title = R.id.title;
    public static final int description = R.id.description;

    private AboutViewIds() {
    }
}
