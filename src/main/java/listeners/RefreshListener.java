package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refresh listener of a binding: it passes its source id to the binding when the list is pulled
 * to refresh.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshHandler listener;
    final int sourceId;

    public RefreshListener(RefreshHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        this.listener.onRefresh(this.sourceId);
    }

    public interface RefreshHandler {

        void onRefresh(int sourceId);
    }
}
