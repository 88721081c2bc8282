package click;

import android.view.View;

/**
 * A click listener of a binding: it passes its source id and the clicked view to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback listener;
    final int sourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onCallbackClick(this.sourceId, view);
    }

    public interface ClickCallback {

        void onCallbackClick(int sourceId, View view);
    }
}
