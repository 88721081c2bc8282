package app.ids;

import app.menu.MenuItem;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface ResourceIdListener {

  void onAction(MenuItem item);
}
