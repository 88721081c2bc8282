/*
 * Shows a bottom sheet bound to a BasketCheckoutViewModel and reacts to the DeleteCardEvent values
 * that the view model emits through its state. Dagger injects the factory and navigator in
 * onAttach, the view model is created lazily on first use in onCreateView, and onViewCreated sizes
 * the sheet and starts observing events; a Close event hands the fragment to the navigator.
 */
package ru.t1l.feature.checkout.deletecard.presentation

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
import ui.callback.FragmentCallback
import app.deletecard.BasketCheckoutViewModel
import app.ui.fitBottomSheetToScreenWithMargin
import app.ui.observeEvent
import app.ui.showConfirmDialog
import app.ui.showToast
import javax.inject.Inject
import ru.t1l.feature.checkout.deletecard.R
import app.binding.recycler.RecyclerViewBinding as DeleteCardFragmentBinding
import ru.t1l.feature.checkout.deletecard.presentation.model.DeleteCardEvent

class DeleteCardFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    private val binding: DeleteCardFragmentBinding by viewBinding(R.layout.delete_card_fragment)

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: FragmentCallback

    /**
     * Lazy so the factory is read only after onAttach has injected it; touching viewModel before
     * injection would hit an uninitialised lateinit.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[BasketCheckoutViewModel::class.java] }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the base
        // class does any attach work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding
        .also { binding -> binding.setViewModel(viewModel) }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitBottomSheetToScreenWithMargin(290F)
        observeEvent(viewModel.state, ::handle)
    }

    private fun handle(event: DeleteCardEvent) {
        when (event) {
            is DeleteCardEvent.ShowToast -> showToast(event.message)
            is DeleteCardEvent.ShowConfirm -> {
                // Only the event's message and action are passed; the two nulls and the empty
                // lambda fill the remaining parameters of showConfirmDialog.
                showConfirmDialog(event.message, event.action, null, null, {})
            }
            // The navigator decides what closing means; this fragment does not dismiss itself
            // here.
            DeleteCardEvent.Close -> navigator.onFragmentReady(this)
        }
    }

    companion object {

        fun newInstance() = DeleteCardFragment()
    }
}
