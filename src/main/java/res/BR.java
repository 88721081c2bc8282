package res;

/**
 * Data binding variable ids, numbered as the app-wide BR table (ru.talrolor.DataBinderMapperImpl);
 * names outside that table follow it from 32 on.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 30;
}
