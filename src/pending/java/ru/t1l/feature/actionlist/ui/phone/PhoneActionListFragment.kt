package ru.t1l.feature.actionlist.ui.phone

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.ui2.setInsetsListener
import dagger.android.support.AndroidSupportInjection
import error.ErrorModel
import javax.inject.Inject
import listeners.Launcher
import ru.t1l.feature.actionlist.ui.AbstractListFragment

class PhoneActionListFragment : AbstractListFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var router: Launcher

    override fun getViewModelFactory(): ViewModelProvider.Factory = factory
    override fun getItemActionHandler(): Launcher = router

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory, router and errorModel are set before
        // the base class can request them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var errorModel: ErrorModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        // The padding is read once, outside the listener, so each inset callback adds to the
        // original value instead of stacking on the last one.
        val paddingBottom = binding.list.paddingBottom
        // Keeps the list content and the feedback button above the bottom inset.
        binding.list.setInsetsListener(0, { insetBottom ->
            binding.list.updatePadding(bottom = paddingBottom + insetBottom)
            val feedbackRoot = binding.buttonFeedback.root
            feedbackRoot.layoutParams = (feedbackRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The margin is set to the inset alone, not added to it, so repeated callbacks
                // give the same result.
                bottomMargin = insetBottom
            }
        }, false)
    }

    override fun getStateController(): ErrorModel = errorModel

    /**
     * Creates list fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): PhoneActionListFragment = PhoneActionListFragment()
    }
}
