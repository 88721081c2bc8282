package app.dish5;

import n9.b_2;

/**
 * Declares no members of its own; all come from b_2 and b_2.a_2.
 */
public interface DishSubcomponent extends b_2 {

  interface Builder extends b_2.a_2 {
  }

}
