/*
 * Binds a fixed position to a View click. onClick forwards that position together with the clicked
 * view to a ClickHandler, so one handler can serve many items.
 */
package app.listeners.index;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  final ClickHandler handler;
  final int position;

  public IndexedClickListener(ClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override public void onClick(View view) {
    this.handler.handleClick(this.position, view);
  }

  public interface ClickHandler {
    void handleClick(int position, View view);
  }
}
