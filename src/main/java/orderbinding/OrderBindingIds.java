package orderbinding;

/**
 * Binding variable ids of the profile order screen (app-wide BR numbering).
 */
public class OrderBindingIds {
    public static final int _all = 0;
    public static final int viewModel = 30;
}
