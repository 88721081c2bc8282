/*
 * Shows the menu screen by binding the layout to an injected view model, forwarding pause and
 * resume to that model, and turning the navigation events it emits into router calls, toasts or a
 * list scroll. Injection supplies the factory, router and error model, and the view model is
 * created lazily on its first use in onCreateView. Bottom system insets are added to the list's
 * bottom padding and set as the header's bottom margin.
 */
package ru.t1l.feature.menu.phone.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ru.t1l.common.extension.FragmentBindingDelegate.Companion.create as fragmentBinding
import context.ContextActions
import dagger.android.support.DaggerFragment
import app.decor.CheckoutAddressViewModel
import error.ErrorModel
import app.ui2.setInsetsListener
import javax.inject.Inject
import app.phone.CenterSmoothScroller
import ru.t1l.feature.menu.phone.R
import app.ui.databinding.ContentBinding as MenuFragmentBinding
import app.home.model.NavigationEvent as MenuEvent
import app.ui.observeEvent
import app.ui.showToast

/**
 * Экран меню с категориями
 */

class MenuPhoneFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var router: ContextActions

    @Inject
    lateinit var errorModel: ErrorModel

    private val binding: MenuFragmentBinding by fragmentBinding(this, R.layout.menu_fragment)

    private val viewModel: CheckoutAddressViewModel by lazy {
        ViewModelProvider(this, factory).get(CheckoutAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This first read of viewModel creates it through the injected factory.
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume below: pending work in the model is cancelled whenever the screen
        // leaves the foreground.
        viewModel.cancelPending()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.apply {
            errorModel = this@MenuPhoneFragment.errorModel.apply {
                // A retry from the header's error state calls refresh on the view model.
                setRetryAction(viewModel::refresh)
            }
        }

        // Captured once so each inset callback adds to the original padding instead of the last
        // result: with a 16 px base and a 48 px inset the padding becomes 64, and it stays 64 on a
        // repeat callback rather than growing to 112.
        val initialPadding = binding.recyclerView.paddingBottom
        binding.recyclerView.setInsetsListener(0, { bottomInset ->
            binding.recyclerView.updatePadding(bottom = bottomInset + initialPadding)

            // Поднимаем вложенный макет на величину нижнего отступа
            val root = binding.headerView.root
            val params = root.layoutParams as? ViewGroup.MarginLayoutParams
            params?.bottomMargin = bottomInset
            root.layoutParams = params
        }, false)

        // Each navigation event from the view model is dispatched to handle.
        observeEvent(viewModel.message, this::handle)
    }

    /**
     * Обработка событий меню
     *
     * @param event событие
     */
    private fun handle(event: MenuEvent) {
        when(event) {
            is MenuEvent.OpenBanner -> router.clearWithId(requireContext(), event.url)
            is MenuEvent.OpenCategory -> router.initWithId(requireContext(), event.url)
            MenuEvent.Dismiss -> router.clear(requireContext())
            is MenuEvent.ScrollToPosition -> scrollToPosition(event.position)
            MenuEvent.Refresh -> router.init(requireContext())
            is MenuEvent.ShowError -> showToast(event.text)
        }
    }

    /**
     * Проскроллить список меню
     *
     * @param position позиция в списке меню куда перенестись
     */
    private fun scrollToPosition(position: Int) {
        val smoothScroller = CenterSmoothScroller(requireContext())
        smoothScroller.targetPosition = position

        // If the view is gone, no view with this id exists, or it has no layout manager, the chain
        // stops and nothing scrolls.
        view?.findViewById<RecyclerView>(R.id.recycle)
            ?.layoutManager
            ?.startSmoothScroll(smoothScroller)
    }
}
