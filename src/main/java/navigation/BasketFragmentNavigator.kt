/*
 * Implements ScreenRouter by reading and changing the fragment in R.id.container of the given
 * activity. findFragmentById returns the most recently added fragment there, so the adds in
 * setDialogVisible and hideDialog decide what showDialog and showMessage find.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Provider
import navigation2.ScreenRouter
import ru.ollis.R
import ru.t1l.feature.basket.checkout.ui.BasketFragment
import ru.t1l.feature.basket.orders.ui.BasketOrdersFragment
import ru.t1l.feature.basket.ui.BasketActivity
import ru.talrolor.main.MainActivity

class BasketFragmentNavigator(private val basketFragmentProvider: Provider<Fragment>) : ScreenRouter {

    override fun showDialog(activity: FragmentActivity) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        // Opens BasketActivity only while the checkout fragment is on top; otherwise the call does
        // nothing.
        if (fragment is BasketFragment) {
            BasketActivity.start(activity)
        }
    }

    override fun setDialogVisible(activity: FragmentActivity, visible: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // add keeps earlier fragments in the container beneath the new one.
        transaction.add(R.id.container, BasketOrdersFragment.newInstance(visible))
        transaction.commit()
    }

    override fun showMessage(activity: FragmentActivity, id: String, hash: String) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is BasketFragment) {
            fragment.confirmOrder(id, hash)
        } else {
            // Without a checkout fragment to confirm the order, the activity closes and the main
            // screen opens with argument 0.
            activity.finish()
            activity.startActivity(MainActivity.createIntent(activity, 0))
        }
    }

    override fun hideDialog(activity: FragmentActivity) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, basketFragmentProvider.get())
        transaction.commit()
    }
}
