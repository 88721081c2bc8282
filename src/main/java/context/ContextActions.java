package context;

import android.content.Context;

/**
 * Each action takes the Context per call instead of holding one.
 */
public interface ContextActions
{
    void open(Context context);

    void openWith(Context context, String str);

    void show(Context context);

    void showWith(Context context, String str);
}
