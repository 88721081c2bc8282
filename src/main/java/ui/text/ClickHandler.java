package ui.text;

import android.view.View;

/**
 * A click listener of a binding: it passes its source id and the clicked view to the binding's
 * handleClick, which hands it on to onClick unless the binding handles it itself.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback callback;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.callback.handleClick(this.sourceId, view);
    }

    public interface ClickCallback {

        default void handleClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
        }
    }
}
