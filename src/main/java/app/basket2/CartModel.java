/*
 * Defines the cart contract: items with per-entry counts, extras and headers, totals, and one
 * listener told the new count after changes. CartModelImpl implements it, where getCount means
 * distinct entries and getTotalCount means summed quantities.
 */
package app.basket2;

import java.util.List;

public interface CartModel {
  
  void clear();
  
  int getTotalPrice();
  
  int getCount();
  
  List<CartItem> getItems();
  
  void addItem(final CartItem cartItem);
  
  boolean isEmpty();
  
  void setListener(final CartChangeListener listener);
  
  void addExtra(final CartExtra cartExtra);
  
  List<CartExtra> getExtras();
  
  void removeItem(final CartItem cartItem);
  
  void addItems(final CartItem cartItem, final int groupSize);
  
  void decrementExtra(final CartExtra cartExtra);
  
  void setExtras(final List<CartExtra> list);
  
  void deleteItem(final CartItem cartItem);
  
  List<CartExtra> getHeaders();
  
  int getItemCount(final CartItem cartItem);
  
  boolean hasEmptyGroup(final int count);
  
  int getTotalCount();
  
  interface CartChangeListener {
    
    /**
     * In CartModelImpl, newCount is the number of entries, not the summed quantity.
     */
    void onCountChanged(final int newCount);
  }
}
