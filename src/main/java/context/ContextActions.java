/*
 * Contract for initializing and clearing against a Context, each also offered in a form that takes
 * a string id.
 */
package context;

import android.content.Context;

public interface ContextActions
{
    void init(Context context);

    void initWithId(Context context, String str);

    void clear(Context context);

    void clearWithId(Context context, String str);
}
