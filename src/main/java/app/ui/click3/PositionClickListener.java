/*
 * Click listener tied to one list position: onClick forwards that position and the clicked view to
 * ClickCallback. The position is fixed at construction and is not read again when the click
 * happens.
 */
package app.ui.click3;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(this.position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
