package callback;

import android.view.View;

/**
 * A click listener of a binding: it passes its source id and the clicked view to the binding.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler listener;
    final int sourceId;

    public BindingClickListener(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(this.sourceId, view);
    }

    public interface ClickHandler {

        void onClick(int sourceId, View view);
    }
}
