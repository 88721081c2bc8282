package recyclerbinding;

/**
 * Binding variable ids of the delete card screen (app-wide BR numbering).
 */
public class RecyclerBindingIds {
    public static final int _all = 0;
    public static final int viewModel = 30;
}
