package ru.t1l.startbanner.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding2.StaticPageBinding
import app.start.banner.StartViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.ollis.R
import ru.t1l.common.extension.dataBinding

/**
 * Shows the start banner for its duration (a tap skips it), then the next screen.
 */
class StartBannerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(StartViewModel::class.java)
    }

    private val binding: StaticPageBinding by dataBinding(R.layout.start_banner_layout)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.visibilityLiveData.observe(viewLifecycleOwner) { viewModel.openNext() }
    }
}
