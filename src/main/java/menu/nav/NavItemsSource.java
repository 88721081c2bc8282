/*
 * Supplies navigation items through create, which returns a raw List, so element types are
 * unchecked.
 */
package menu.nav;

import java.util.List;

public interface NavItemsSource {
    List create();
}
