package paymentflow

import androidx.fragment.app.Fragment
import app.fragment3.FragmentListener
import app.phone.Refreshable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ollis.R
import ru.t1l.feature.checkout.deletecard.presentation.DeleteCardFragment

/**
 * The payment method sheet's way out: a committed choice closes the sheet and refreshes the
 * checkout under it; "edit" closes it too and opens the saved-card removal sheet over the checkout,
 * which that sheet refreshes when it closes (the method sheet is built afresh when opened again).
 */
class PaymentCoordinator : FragmentListener {

    override fun onFragmentAttached(fragment: Fragment) {
        (fragment as? BottomSheetDialogFragment)?.dismiss()
        val host = fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.container)
        (host as? Refreshable)?.refresh()
    }

    override fun onFragmentDetached(fragment: Fragment) {
        (fragment as? BottomSheetDialogFragment)?.dismiss()
        DeleteCardFragment.newInstance().show(fragment.parentFragmentManager, "deleteCard")
    }
}
