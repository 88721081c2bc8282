/*
 * Passes every click on to an ItemClickCallback with the clicked View and the position captured in
 * the constructor. That position stays fixed, so shifting items need fresh handlers.
 */
package app.ui.listen;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
  
  final ItemClickCallback listener;
  final int position;
  
  public ClickHandler(final ItemClickCallback listener, final int position) {
    this.listener = listener;
    this.position = position;
  }
  
  @Override
  public void onClick(final View v) {
    listener.onItemClick(position, v);
  }
  
  public interface ItemClickCallback {
    
    void onItemClick(final int position, final View view);
  }
}
