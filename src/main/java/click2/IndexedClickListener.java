/*
 * Adapts a View click into a callback that also carries the integer index fixed at construction,
 * so one callback object can tell several clickable views apart.
 */
package click2;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final IndexedClickCallback listener;
    final int index;

    public IndexedClickListener(IndexedClickCallback listener, int i) {
        this.listener = listener;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.index, view);
    }

    public interface IndexedClickCallback {
        void onItemClick(int i, View view);
    }
}
