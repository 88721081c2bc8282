/*
 * Feeds the phone action list's injected view-model factory, item-action launcher and error model
 * to AbstractListFragment through its getter overrides, and adds the bottom window inset to the
 * list's padding. Injection runs in onAttach, before the view exists.
 */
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
        // Injection runs before super.onAttach so the lateinit fields are set before later
        // lifecycle steps read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var errorModel: ErrorModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        // The original padding is captured once so each inset callback adds to the base value: 16
        // base plus a 48 inset gives 64 on every callback, not 112 on the second.
        val paddingBottom = binding.rv.paddingBottom
        // Keeps the list content above the bottom inset.
        binding.rv.setInsetsListener(0, { insetBottom ->
            binding.rv.updatePadding(bottom = paddingBottom + insetBottom)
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
