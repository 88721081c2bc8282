/*
 * Shows a payment selection bottom sheet bound to a PaymentViewModel and forwards that view
 * model's result states to an injected FragmentListener. Items are rebuilt through buildItems each
 * time the fragment resumes and whenever another component calls refresh through the Refreshable
 * interface. An Idle result is reported with onFragmentDetached, while Ready first hides the
 * keyboard and then calls onFragmentAttached.
 */
package ru.t1l.feature.checkout.paymentselection.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ru.t1l.common.extension.dataBinding as viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.ui.fitBottomSheetToScreenWithMargin
import app.ui.observeEvent
import javax.inject.Inject
import app.fragment3.FragmentListener
import app.payment.di.PaymentViewModel
import app.phone.Refreshable
import ru.t1l.feature.checkout.paymentselection.R
import paymentbinding.PaymentSelectionFragmentBinding2 as PaymentSelectionFragmentBinding
import app.state3.ScreenState as PaymentSelectionEvent
import app.ui2.hideKeyboard

class PaymentSelectionFragment : BottomSheetDialogFragment(), HasAndroidInjector, Refreshable {

    private val binding: PaymentSelectionFragmentBinding by viewBinding(R.layout.payment_selection_fragment)

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: FragmentListener

    /**
     * Created lazily on first access in onCreateView, which comes after onAttach has injected the
     * factory.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[PaymentViewModel::class.java] }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding
        .also { binding -> binding.setViewModel(viewModel) }
        .root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the sheet rebuilds the item
        // list.
        viewModel.buildItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitBottomSheetToScreenWithMargin(290F)
        observeEvent(viewModel.result, ::handle)
    }

    private fun handle(event: PaymentSelectionEvent) {
        when (event) {
            PaymentSelectionEvent.Idle -> navigator.onFragmentDetached(this)
            PaymentSelectionEvent.Ready -> {
                // The keyboard is hidden through the button view before the listener is notified,
                // so it is already gone when the listener reacts.
                binding.button.hideKeyboard()
                navigator.onFragmentAttached(this)
            }
        }
    }

    /**
     * Same rebuild as onResume, for callers that hold this fragment as a Refreshable.
     */
    override fun refresh() {
        viewModel.buildItems()
    }

    companion object {

        fun newInstance() = PaymentSelectionFragment()
    }
}
