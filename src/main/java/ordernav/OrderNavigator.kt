package ordernav

import androidx.fragment.app.Fragment

/**
 * Where an order's detail screen goes after "repeat".
 */
interface OrderNavigator {

    /** The repeat ran into a lost session. */
    fun openBasket(fragment: Fragment)

    /** The order's dishes are in the basket now. */
    fun repeatOrder(fragment: Fragment)
}
