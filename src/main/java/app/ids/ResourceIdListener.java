/*
 * Declares a single-method callback that receives a Dish item through onAction.
 */
package app.ids;

import app.menu.Dish;

public interface ResourceIdListener {

  void onAction(Dish item);
}
