package callback;

import android.view.View;

/**
 * A click listener of a binding: it passes its source id and the clicked view to the binding.
 */
public final class LogHandler implements View.OnClickListener {
    final ClickCallback listener;
    final int sourceId;

    public LogHandler(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(this.sourceId, view);
    }

    public interface ClickCallback {

        void onClick(int sourceId, View view);
    }
}
