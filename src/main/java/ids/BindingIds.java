package ids;

/**
 * Local field ids of the order activity binding: the included toolbar is field 0.
 */
public final class BindingIds {
    public static final int TOOLBAR = 0;

    private BindingIds() {
    }
}
