/*
 * Turns a StringCallback text change into a PositionTextHandler call tagged with the position
 * fixed at construction. The text is passed through unchanged.
 */
package app.listeners.position;

import databinding.StringCallback;

public final class PositionTextListener implements StringCallback {
  final PositionTextHandler handler;
  final int position;

  public PositionTextListener(PositionTextHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override public void onTextChanged(String text) {
    this.handler.handleText(this.position, text);
  }

  public interface PositionTextHandler {
    void handleText(int position, String text);
  }
}
