package app.location2;

import androidx.fragment.app.Fragment;

/**
 * <p>
 *     Location callbacks.
 */
public interface LocationCallback {
    /**
     * Notifies about a selected location.
     * @param closureFragment - fragment that's associated with the action.
     * @param locationCategory - location category.
     * @param mapView - first coordinate value.
     * @param mapBounds - second coordinate value.
     */
    void onLocationSelected(final Fragment closureFragment,
                            final String locationCategory,
                            final double mapView,
                            final double mapBounds);
}
