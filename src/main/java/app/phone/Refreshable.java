/*
 * Single no-argument refresh hook with no return value.
 */
package app.phone;

public interface Refreshable {

  void refresh();
}
