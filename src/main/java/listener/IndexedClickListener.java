/*
 * Click listener that ties a fixed item position to a callback, and on every click reports that
 * position together with the clicked view.
 */
package listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener
{
    final Callback callback;
    final int position;

    public IndexedClickListener(Callback callback, int position)
    {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        callback.onItemClick(position, view);
    }

    public interface Callback
    {
        void onItemClick(int i, View view);
    }

}
