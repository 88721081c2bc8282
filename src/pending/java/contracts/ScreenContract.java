package contracts;

import base.BaseContract;

/**
 * Adds no members; Listener only narrows BaseContract.BaseListener.
 */
public interface ScreenContract extends BaseContract {

  interface Listener extends BaseContract.BaseListener {
  }
}
