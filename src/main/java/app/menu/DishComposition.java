package app.menu;

import java.util.List;

/**
 * The toppings added to a dish and the ingredients removed from it (impl
 * order.customize.ToppingSelection).
 */
public interface DishComposition {

  List<Topping2> getAddedToppings();

  void removeIngredient(int id);

  void addTopping(int id);

  int countTopping(int id);

  void removeTopping(int id);

  boolean isToppingAvailable(int id);

  List<Ingredient> getRemovedIngredients();

  boolean isIngredientRemoved(int id);

  List<Topping2> getToppingsCopy();

  /** The summed price of the added toppings. */
  int getTotalCalories();

  void restoreIngredient(int id);
}
