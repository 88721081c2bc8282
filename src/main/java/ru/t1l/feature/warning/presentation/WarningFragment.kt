/*
 * Fragment that shows a warning layout bound to EngineeringModeViewModel. The view model is
 * created lazily from the factory that DaggerFragment injects, when onCreateView assigns it to the
 * binding. onViewCreated ties the binding to the view's lifecycle, and onResume marks warningView
 * selected.
 */
package ru.t1l.feature.warning.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import app.engineering2.EngineeringModeViewModel
import javax.inject.Inject
import ru.t1l.feature.warning.databinding.WarningViewLayoutBinding
import ru.t1l.common.extension.inflateBinding as fragmentBinding

/**
 * Фрагмент для отображения предупреждения
 */
class WarningFragment : DaggerFragment() {

    /// --- DI ---------------------------------------------------------------------------------- ///

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /// --- DI ---------------------------------------------------------------------------------- ///

    private val viewModel: EngineeringModeViewModel by lazy {
        ViewModelProvider(this, factory).get(EngineeringModeViewModel::class.java)
    }

    private val binding by fragmentBinding(WarningViewLayoutBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView because viewLifecycleOwner throws while the view is
        // not yet returned. It lets LiveData-backed expressions update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies bound values now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, not just once after creation.
        binding.warningView.isSelected = true
    }
}
