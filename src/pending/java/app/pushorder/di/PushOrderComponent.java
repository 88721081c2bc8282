package app.pushorder.di;

import n9.b_2;

/** PushOrder component */
public interface PushOrderComponent extends b_2 {
  /**
   * Adds no members; every builder method comes from the inherited builder type.
   */
  interface Builder extends b_2.a_2 {
  }
}
