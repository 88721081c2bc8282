package callback;

import android.view.View;

/**
 * A click listener of a binding: it passes its source id and the clicked view to the binding.
 */
public final class ClickListener implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(this.sourceId, view);
    }

    public interface Listener {

        void onClick(int sourceId, View view);
    }
}
