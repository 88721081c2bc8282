/*
 * Click listener that fixes a position at construction and on each click passes that position and
 * the clicked view to its Callback, so one Callback can serve listeners for many positions.
 */
package ui.click;

import android.view.View;

public final class PositionClickListener implements android.view.View.OnClickListener {
    final Callback callback;
    final int position;

    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }
}
