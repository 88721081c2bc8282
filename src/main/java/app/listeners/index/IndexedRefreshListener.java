/*
 * Adapts a SwipeRefreshLayout refresh into a RefreshHandler call carrying a position captured at
 * construction. This lets one handler tell several refreshable lists apart.
 */
package app.listeners.index;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class IndexedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final RefreshHandler handler;
  final int position;

  public IndexedRefreshListener(RefreshHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override public void onRefresh() {
    this.handler.handleRefresh(this.position);
  }

  public interface RefreshHandler {
    void handleRefresh(int position);
  }
}
