package app.resource.ids;

/**
 * Data binding variable ids, numbered as the app-wide BR table (ru.talrolor.DataBinderMapperImpl);
 * names outside that table follow it from 32 on.
 */
public class BR2 {
    public static final int all = 0;
    public static final int viewModel = 30;
}
