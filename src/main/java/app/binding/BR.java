package app.binding;

/**
 * Data binding variable ids, numbered as the app-wide BR table (ru.talrolor.DataBinderMapperImpl);
 * names outside that table follow it from 32 on.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 13;
    public static final int model = 18;
    public static final int movementMethod = 19;
    public static final int text = 26;
    public static final int imageUrl = 38;
    public static final int query = 44;
}
