/*
 * Routes a DeepLink from a fragment to the screen it names. Most cases start an activity through
 * startIntent, which puts MainActivity beneath the target when the host activity is the task root.
 * After the when, attachTo calls detachFrom, which presses back on the host activity. The Ogon
 * case instead swaps OgonFragment into R.id.container and skips that back press. The referral and
 * payment cases start AuthActivity or BasketActivity directly, without the MainActivity stacking,
 * yet still get the back press.
 */
package app.link.handler

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import app.deeplink.DeepLink
import app.navigation2.FragmentRouter
import ru.ollis.R
import ru.t1l.feature.action.ui.PageActionActivity
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.dish.ui.DishActivityKt
import ru.t1l.feature.dishlist.DishListActivity
import ru.t1l.feature.login.ui.AuthActivity
import ru.t1l.feature.ogon.presentation.OgonFragment
import ru.t1l.feature.profile.ui.ProfileActivity
import ru.t1l.feature.staticpage.ui.StaticPageActivity
import ru.t1l.info.AdditionalInfoActivity
import ru.talrolor.main.MainActivity

class LinkHandler : FragmentRouter {

    override fun attachTo(fragment: Fragment, link: DeepLink) {
        // Only the Ogon branch clears this. It shows its content inside the current activity, so a
        // back press right after would leave the screen just shown.
        var needBackActivityOnAttach = true
        // Home, Empty and Restaurants all open MainActivity and differ only in the int argument
        // passed to createIntent.
        when (link) {
            is DeepLink.Actions -> fragment.startIntent(PageActionActivity.createIntent(fragment.requireContext(), link.actionId))
            is DeepLink.Home -> fragment.startIntent(MainActivity.createIntent(fragment.requireContext(), 3))
            is DeepLink.Empty -> fragment.startIntent(MainActivity.createIntent(fragment.requireContext(), 0))
            is DeepLink.Restaurants -> fragment.startIntent(MainActivity.createIntent(fragment.requireContext(), 2))
            is DeepLink.Cabinet -> fragment.startIntent(ProfileActivity.createIntent(fragment.requireContext()))
            is DeepLink.Cart -> fragment.startIntent(BasketActivity.createIntent(fragment.requireContext()))
            is DeepLink.Detail -> fragment.startIntent(DishListActivity.newIntent(fragment.requireContext(), link.detailId))
            is DeepLink.Section -> fragment.startIntent(DishActivityKt.createIntent(fragment.requireContext(), link.sectionId))
            is DeepLink.Info -> fragment.startIntent(StaticPageActivity.createIntent(fragment.requireContext(), link.infoId))
            is DeepLink.Delivery2 -> fragment.startIntent(AdditionalInfoActivity.createDeliveryIntent(fragment.requireContext()))
            is DeepLink.Ogon -> {
                val fm = fragment.requireActivity().supportFragmentManager
                fm.beginTransaction()
                    .replace(R.id.container, OgonFragment.newInstance(link.link))
                    .commit()
                needBackActivityOnAttach = false
            }
            is DeepLink.ReferralLink -> {
                // This starts the activity directly rather than through startIntent, so no
                // MainActivity is placed beneath it even when the host is the task root.
                val context = fragment.requireContext()
                context.startActivity(
                    AuthActivity.createIntent(
                        context,
                        0,
                        false,
                        link.value
                    )
                )
            }
            is DeepLink.Payment -> {
                val context = fragment.requireActivity()
                // The data is split on "/". The first part becomes orderId and the second, if
                // present, becomes orderHash. For example, "42/abc" gives "42" and "abc", while
                // "42" gives "42" and null. first() cannot throw here, because split always
                // returns at least one element.
                val splittedLinkValue = link.data.split("/")
                val service_id = splittedLinkValue.first()
                val check_id = splittedLinkValue.getOrNull(1)
                context.startActivity(
                    BasketActivity.createIntent(
                        context,
                        orderId = service_id,
                        orderHash = check_id
                    )
                )
            }
        }
        // Runs after the target has been started, so the back press acts on the host activity that
        // now sits behind it.
        if (needBackActivityOnAttach) detachFrom(fragment)
    }

    // When the activity is the task root, put MainActivity beneath the target so back navigation has somewhere to go
    private fun Fragment.startIntent(intent: Intent) {
        if (requireActivity().isTaskRoot) {
            TaskStackBuilder.create(requireContext()).apply {
                addNextIntent(Intent(requireContext(), MainActivity::class.java))
                addNextIntent(intent)
                // Both intents start together, with the target on top and MainActivity as the
                // screen that back returns to.
                startActivities()
            }
        } else {
            startActivity(intent)
        }
    }

    override fun detachFrom(fragment: Fragment) {
        // This is also callable on its own through FragmentRouter. It only forwards a back press
        // to the fragment's host activity.
        fragment.requireActivity().onBackPressed()
    }
}
