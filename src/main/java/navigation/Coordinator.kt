package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import coordinator.ProfileCoordinator
import res.Ids
import ru.t1l.feature.orderlist.ui.MyOrdersFragment
import ru.t1l.feature.profile.order.ui.OrderFragment
import ru.t1l.feature.profile.settings.ui.SettingsFragment
import ru.t1l.feature.promocodes.ui.PromoCodesFragment

/**
 * The profile's tabs as children of ProfileFragment's container: settings, promo codes, orders; an
 * order's detail goes over the list on the child back stack.
 */
class Coordinator : ProfileCoordinator {

    override fun showProfile(fragment: Fragment) = showTab(fragment, SettingsFragment())

    override fun resetSelection(fragment: Fragment) = showTab(fragment, SettingsFragment())

    override fun selectAll(fragment: Fragment) = showTab(fragment, PromoCodesFragment.newInstance())

    override fun clearSelection(fragment: Fragment) =
        showTab(fragment, MyOrdersFragment.createWithBasketPadding(false))

    override fun selectItem(fragment: Fragment, id: Long, hash: String) {
        fragment.childFragmentManager.beginTransaction()
            .replace(Ids.container, OrderFragment.newInstance(id, hash))
            .addToBackStack(null)
            .commit()
    }

    /** A tab replaces whatever the container shows, an open order included. */
    private fun showTab(fragment: Fragment, tab: Fragment) {
        val manager = fragment.childFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        manager.beginTransaction()
            .replace(Ids.container, tab)
            .commit()
    }
}
