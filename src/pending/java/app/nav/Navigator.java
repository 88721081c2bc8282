package app.nav;

import base.BaseContract;

/**
 * Declares no members of its own; everything comes from BaseContract.
 */
public interface Navigator extends BaseContract {
  
  interface NavigatorCallback extends BaseListener {}
}
