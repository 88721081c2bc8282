/*
 * Keeps the cart in memory as item, header and extra lists, where each item carries its own count
 * and entries are matched by equals. Item changes (add, remove, delete, addItems, clear) call
 * notifyObserver and then notifyChangeListener, so the basket observer hears first. Extra changes
 * through addExtra and decrementExtra notify nobody, and setExtras notifies only the observer.
 */
package app.basket2;

import androidx.annotation.Nullable;

import basket.BasketChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CartModelImpl implements CartModel {

  private static final int DEFAULT_CAPACITY = 20;
  private static final int HEADERS_CAPACITY = 4;
  /**
   * addItem keeps one entry per equal item and raises its count on repeats, but the list
   * constructor copies entries as given.
   */
  private final List<CartItem> items = new ArrayList<>(DEFAULT_CAPACITY);
  private final List<CartExtra> headers = new ArrayList<>(HEADERS_CAPACITY);
  private final List<CartExtra> extras = new ArrayList<>(0);
  @Nullable
  private CartChangeListener changeListener = null;
  @Nullable
  private BasketChangeListener observer = null;
  
  public CartModelImpl() {
  }
  
  public CartModelImpl(final List<CartItem> cartItems, final List<CartExtra> cartExtras) {
    items.addAll(cartItems);
    extras.addAll(cartExtras);
  }
  
  private void notifyChangeListener() {
    if (changeListener != null) {
      // Passes getCount, the number of entries: entries counting 3 and 1 report 2, while
      // getTotalCount gives 4.
      changeListener.onCountChanged(getCount());
    }
  }
  
  private void notifyObserver() {
    if (getObserver() != null) {
      getObserver().onBasketChanged();
    }
  }
  
  @Nullable
  public BasketChangeListener getObserver() {
    return observer;
  }
  
  @Override
  public void clear() {
    items.clear();
    headers.clear();
    extras.clear();
    notifyObserver();
    notifyChangeListener();
  }
  
  public void setObserver(@Nullable BasketChangeListener observer) {
    this.observer = observer;
  }
  
  @Override
  public int getTotalPrice() {
    int price = 0;
    for (CartItem item : items) {
      // Example: subtotal 150 with count 2 plus subtotal 90 with count 1 gives 390. int sums wrap
      // silently on overflow.
      price += item.getSubtotal() * item.getCount();
    }
    return price;
  }
  
  @Override
  public int getCount() {
    return items.size();
  }
  
  @Override
  public List<CartItem> getItems() {
    if (items.isEmpty()) {
      return new ArrayList<>(0);
    }
    // For a non-empty cart this is a live subList view: writes reach the cart, and after a
    // structural cart change the view throws ConcurrentModificationException when used.
    return items.subList(0, items.size());
  }
  
  @Override
  public void addItem(CartItem item) {
    int position = items.indexOf(item);
    if (position >= 0) {
      // The stored entry is incremented and the passed object is dropped, so its own count is
      // ignored.
      items.get(position).increment();
    } else {
      items.add(item);
    }
    notifyObserver();
    notifyChangeListener();
  }
  
  @Override
  public boolean isEmpty() {
    return getCount() == 0;
  }
  
  @Override
  public void setListener(final CartChangeListener listener) {
    this.changeListener = listener;
  }
  
  @Override
  public void addExtra(final CartExtra cartExtra) {
    int position = extras.indexOf(cartExtra);
    if (position >= 0) {
      extras.get(position).increment();
    } else {
      extras.add(cartExtra);
    }
  }
  
  @Override
  public List<CartExtra> getExtras() {
    return extras;
  }
  
  @Override
  public void removeItem(final CartItem item) {
    int position = items.indexOf(item);
    if (position >= 0) {
      CartItem foundItem = items.get(position);
      foundItem.decrement();
      // The entry leaves the list only when its count reaches zero. remove(item) drops the first
      // equal element, which is the one found at position.
      if (foundItem.getCount() == 0) {
        items.remove(item);
      }
    } else {
      items.remove(item);
    }
    notifyObserver();
    notifyChangeListener();
  }
  
  @Override
  public void addItems(final CartItem item, int count) {
    // Post-decrement runs the body exactly count times, and each addItem notifies. So count 3
    // gives four notifications per listener, and zero or below still gives one.
    while (count-- > 0) {
      addItem(item);
    }
    notifyObserver();
    notifyChangeListener();
  }
  
  @Override
  public void decrementExtra(final CartExtra cartExtra) {
    int position = extras.indexOf(cartExtra);
    if (position >= 0) {
      CartExtra foundExtra = extras.get(position);
      // Counts stop at zero without removing the extra, and no listener is told.
      if (foundExtra.getCount() > 0) {
        foundExtra.decrement();
      }
    }
  }
  
  @Override
  public void setExtras(List<CartExtra> data) {
    extras.clear();
    extras.addAll(data);
    notifyObserver();
  }
  
  @Override
  public void deleteItem(final CartItem foundItem) {
    items.remove(foundItem);
    notifyObserver();
    notifyChangeListener();
  }
  
  @Override
  public List<CartExtra> getHeaders() {
    return headers;
  }
  
  @Override
  public int getItemCount(final CartItem currentItem) {
    for (CartItem item : items) {
      if (item.equals(currentItem)) {
        return item.getCount();
      }
    }
    return 0;
  }
  
  // True if an item with the given id has neither removed ingredients nor toppings.
  @Override
  public boolean hasEmptyGroup(final int groupId) {
    boolean containsEmptyGroup = false;
    for (CartItem item : items) {
      // Only BasketItem entries are checked; other CartItem types with a matching id are skipped,
      // and the loop stops at the first match.
      if (item.getId() == groupId && item instanceof BasketItem) {
        BasketItem basketItem = (BasketItem) item;
        if (basketItem.getRemovedIngredients().size() == 0 && basketItem
            .getToppings().size() == 0) {
          containsEmptyGroup = true;
          break;
        }
      }
    }
    return containsEmptyGroup;
  }
  
  @Override
  public int getTotalCount() {
    int count = 0;
    for (CartItem item : items) {
      count += item.getCount();
    }
    return count;
  }
}
