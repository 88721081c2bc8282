/*
 * Shows a page's HTML content through data binding, backed by a factory-built PageViewModel. Once
 * a load succeeds, the page title is pushed to the activity's TitleViewModel for the toolbar. The
 * error layout's retry action calls load again. Window insets are added to the original bottom
 * padding of the scroll view and the error layout. Each resume lets the view model reload if the
 * region changed.
 */
package ru.t1l.feature.staticpage.ui

import android.os.Bundle
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import error.ErrorModel
import app.ui2.setInsetsListener
import javax.inject.Inject
import app.state2.LoadState
import ru.t1l.feature.staticpage.R
import app.databinding2.AbstractHtmlContentBinding as PersonalDataFragmentBinding
import ru.t1l.common.extension.FragmentBindingDelegate.Companion.create as fragmentBinding
import app.staticpage.di.PageViewModel
import app.staticpage.di.TitleViewModel

class StaticPageFragment : DaggerFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var movementMethod: MovementMethod

    @Inject
    lateinit var errorModel: ErrorModel

    private val binding: PersonalDataFragmentBinding by fragmentBinding(this, R.layout.personal_data_fragment)
    /**
     * Lazy, because factory is only injected once DaggerFragment attaches, before onCreateView
     * first reads this.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(PageViewModel::class.java) }
    /**
     * Scoped to the activity, so it is the same instance StaticPageActivity observes.
     */
    private val activityViewModel by lazy { ViewModelProvider(requireActivity()).get(TitleViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding variables are set before the root is returned, so the first layout pass
        // already has the view model and movement method.
        binding.setMovementMethod(movementMethod)
        binding.setViewModel(viewModel)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        viewModel.refreshIfRegionChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once, so each insets callback adds to the layout's padding rather than to
        // padding set by a previous callback.
        val initialBottom = binding.scrollView.paddingBottom
        binding.scrollView.setInsetsListener(0, { insets ->
            binding.scrollView.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, initialBottom + insets)
            }
            binding.errorLayout.root.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, insets + initialBottom)
            }
        }, false)

        // Only a SUCCESS state with non-null data updates the title; loading and error states
        // leave the toolbar as it is.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            if (resource.state == LoadState.SUCCESS) {
                resource.data?.let {
                    activityViewModel.setTitle(it.title)
                }
            }
        }
        errorModel.setRetryAction {
            viewModel.load()
        }
        binding.errorLayout.errorModel = errorModel
    }
}
