package screen.contract;

import n9.b_2;

/**
 * Adds nothing to b_2; Builder likewise only extends b_2.a_2.
 */
public interface ScreenComponent extends b_2 {

  interface Builder extends b_2.a_2 {

  }

}
