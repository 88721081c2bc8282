/*
 * Dismisses a ready fragment if it is a bottom sheet, then refreshes the fragment in the container
 * when that fragment is Refreshable.
 */
package app.dismiss

import androidx.fragment.app.Fragment
import app.phone.Refreshable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ollis.R
import ui.callback.FragmentCallback

class BottomSheetDismisser : FragmentCallback {

    override fun onFragmentReady(fragment: Fragment) {

        (fragment as? BottomSheetDialogFragment)?.dismiss()

        // requireActivity throws unless the fragment is still attached to an activity.
        val hostFragment = fragment
            .requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.container)

        (hostFragment as? Refreshable)?.refresh()
    }
}
