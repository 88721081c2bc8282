/*
 * Reports an added item, or a changed item at a list position, as flat arguments, so callers must
 * keep the declared order exactly.
 */
package app.basket2;

import java.util.List;

public interface ItemCallback {
  
  /**
   * basePrice sits between weight and tags.
   */
  void onItemAdded(final int itemId, final String name, final String description,
      final int price, final int discount, final int weight,
      final int basePrice, final List<String> tags,
      final List<String> path, final String category);
  
  /**
   * Here weight precedes price, the reverse of onItemAdded.
   */
  void onItemChanged(final int position, final String heroId, final String name,
      final int weight, final int price,
      final int discount, final int enabledField, final List<String> tags,
      final List<String> path, final String category);
  
}
