/*
 * Turns each View click into a PositionClickListener.onItemClick call carrying the position fixed
 * at construction. A single listener shared by several forwarders can therefore tell them apart.
 */
package app.ui.click2;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    final PositionClickListener listener;
    final int position;

    public ClickForwarder(PositionClickListener positionClickListener, int position) {
        this.listener = positionClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public interface PositionClickListener {
        void onItemClick(int position, View view);
    }
}
