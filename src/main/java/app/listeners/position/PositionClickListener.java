/*
 * Captures a position at construction. onClick passes that position plus the view to a
 * PositionClickHandler. The position is final, so a new index needs a new listener.
 */
package app.listeners.position;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  final PositionClickHandler handler;
  final int position;

  public PositionClickListener(PositionClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override public void onClick(View view) {
    this.handler.handleClick(this.position, view);
  }

  public interface PositionClickHandler {
    void handleClick(int position, View view);
  }
}
