package app.widget.click;

import android.view.View;

/**
 * <p>
 * A class containing the click listener for an item.
 */
public final class ItemClickListener
        implements View.OnClickListener {

    final ClickHandler handler;
    /**
     * Position is fixed when the listener is built. If items later move, clicks still report this
     * stored value.
     */
    final int position;

    /**
     * Constructor.
     * @param handler - handler.
     * @param position - item position.
     */
    public ItemClickListener(final ClickHandler handler, final int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The handler must be non-null, or every click throws.
        handler.onItemClick(position, v);
    }

    /**
     * This interface describes methods that should be implemented by a class to handle clicks on an item.
     */
    public interface ClickHandler {

        /**
         * Handles click on an item.
         * @param position - item position.
         * @param view - view.
         */
        void onItemClick(final int position, final View view);
    }
}
