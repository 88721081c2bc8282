package app.basket2;

import java.util.List;

/**
 * CartModelImpl looks up entries with equals, so implementations decide which items merge into one
 * counted entry.
 */
public interface CartItem {
  
  int getPrice();
  
  int getDiscount();
  
  void increment();
  
  String getDescription();
  
  String getImageUrl();
  
  int getSortOrder();
  
  int getSubtotal();
  
  int getCount();
  
  int getId();
  
  String getName();
  
  List getPath();
  
  List getTags();
  
  int getWeight();
  
  void decrement();
  
  String getCategory();
  
  String getUnit();
}
