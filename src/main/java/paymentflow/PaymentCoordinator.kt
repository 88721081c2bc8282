package paymentflow

import androidx.fragment.app.Fragment
import app.fragment3.FragmentListener
import app.phone.Refreshable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ollis.R
import ru.t1l.feature.checkout.deletecard.presentation.DeleteCardFragment

/**
 * The payment method sheet's way out: a committed choice closes the sheet and refreshes the
 * checkout under it; "edit" opens the saved-card removal sheet over it.
 */
class PaymentCoordinator : FragmentListener {

    override fun onFragmentAttached(fragment: Fragment) {
        (fragment as? BottomSheetDialogFragment)?.dismiss()
        val host = fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.container)
        (host as? Refreshable)?.refresh()
    }

    override fun onFragmentDetached(fragment: Fragment) {
        DeleteCardFragment.newInstance().show(fragment.childFragmentManager, "deleteCard")
    }
}
