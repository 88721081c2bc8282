package app.basket2;

/**
 * CartModelImpl matches extras by equals when merging or decrementing.
 */
public interface CartExtra {
  
  int getWeight();
  
  void increment();
  
  int getCount();
  
  int getId();
  
  void decrement();
  
  int getExtraPrice();
}
