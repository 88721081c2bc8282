/*
 * Maps three fragment lifecycle callbacks onto navigation. Shown presses back on the host
 * activity, hidden opens the address search dialog, and destroyed starts the region list activity
 * for a result. Each call uses requireActivity or requireContext, which throw if the fragment is
 * detached.
 */
package app.fragments

import androidx.fragment.app.Fragment
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment

class FeatureNavigator : FragmentListener {

    override fun onFragmentShown(fragment: Fragment) {
        val activity = fragment.requireActivity()
        activity.onBackPressed()
    }

    override fun onFragmentHidden(fragment: Fragment) {
        AddressSearchFragment
            .newInstance()
            .show(fragment.requireActivity().supportFragmentManager, "address_search")
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        fragment.startActivityForResult(
            RegionListActivity.createIntent(fragment.requireContext(),true),
            1 // request code for the region list result
        )
    }
}
