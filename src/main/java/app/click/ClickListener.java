package app.click;

import android.view.View;

/**
 * The position is fixed when the listener is built. If the item later moves, clicks still report
 * the old position.
 */
public final class ClickListener implements View.OnClickListener {
    final ItemClickHandler onItemClick;
    final int position;

    /**
     * Instantiates a new Click listener.
     *
     * @param onItemClick the on item click
     * @param position    the position
     */
    public ClickListener(ItemClickHandler onItemClick, int position) {
        this.onItemClick = onItemClick;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null handler passed to the constructor fails here, on the first click, not at
        // construction.
        this.onItemClick.onItemClick(this.position, view);
    }

    /**
     * The interface Item click handler.
     */
    public interface ItemClickHandler {

        /**
         * On item click.
         *
         * @param position the position
         * @param view     the view
         */
        void onItemClick(int position, View view);
    }
}
