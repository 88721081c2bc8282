/*
 * Opens a link only after the user signs in. The view model's state decides whether to leave the
 * screen or to launch the login activity for a result, and a successful login makes the model load
 * the link. Every other outcome, including a cancelled login, closes the screen with a back press.
 * The link is passed in through the fragment arguments that newInstance creates.
 */
package ru.t1l.feature.ogon.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ru.t1l.common.extension.FragmentBindingDelegate.Companion.create as fragmentBinding
import dagger.android.support.DaggerFragment
import event.EventObserver
import javax.inject.Inject
import link.viewmodel.LinkViewModel
import ru.t1l.feature.login.ui.AuthActivity
import ru.t1l.feature.ogon.R
import databinding.layout.BaseLayoutBinding as OgonFragmentBinding
import selection.RegionChoice as OgonEvent

/**
 * Фрагмент перехода по ссылке. Требуется авторизация для перехода
 */
class OgonFragment : DaggerFragment() {

    /**
     * Must be injected before viewModel is first read, since the lazy initializer uses it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: LinkViewModel by lazy {
        ViewModelProvider(this, factory).get(LinkViewModel::class.java)
    }

    private val binding: OgonFragmentBinding by fragmentBinding(this, R.layout.ogon_fragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, EventObserver(this::handle))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the request code and RESULT_OK must match; a result for any other request code also
        // falls through to the back press below.
        if (requestCode == RC_LOGIN && resultCode == Activity.RESULT_OK) {
            viewModel.loadLink()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Обработка входящих событий по адресу
     *
     * @param event входящее событие
     */
    private fun handle(event: OgonEvent) {
        // Values other than Absent and Present are ignored, because this when has no else branch.
        when {
            event == OgonEvent.Absent -> requireActivity().onBackPressed()
            event == OgonEvent.Present -> startActivityForResult(
                AuthActivity.createIntent(requireContext(), returnResult = true),
                RC_LOGIN
            )
        }
    }

    companion object {

        /**
         * RequestCode логина
         */
        const val RC_LOGIN: Int = 1

        /**
         * Ключ для добавления аргумента про ссылку
         */
        private const val KEY_LINK = "ru.t1l.feature.ogon.link"

        /**
         * Создание экземпляра фрагмента
         *
         * @param link ссылка
         *
         * @return новый экземпляр фрагмента с ссылкой переданной
         */
        fun newInstance(link: String) = OgonFragment().apply {
            // The link is kept in the arguments bundle, which Android restores when it recreates
            // the fragment.
            arguments = Bundle().apply {
                putString(KEY_LINK, link)
            }
        }
    }
}
