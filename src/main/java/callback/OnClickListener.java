package callback;

import android.view.View;

/**
 * A click listener of a binding: it passes its source id and the clicked view to the binding.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.sourceId, view);
    }

    public interface Listener {

        void onItemClick(int sourceId, View view);
    }
}
