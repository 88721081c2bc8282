/*
 * Click listener bound to a single position: onClick passes that stored position and the clicked
 * view to ViewClickCallback. The position is captured once in the constructor and never
 * recomputed.
 */
package app.ui.listener;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final ViewClickCallback callback;
    final int position;

    public ViewClickListener(ViewClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(this.position, view);
    }

    public interface ViewClickCallback {
        void onItemClick(int position, View view);
    }
}
