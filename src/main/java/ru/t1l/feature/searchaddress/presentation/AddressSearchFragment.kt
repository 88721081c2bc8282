/*
 * Shows a bottom-sheet dialog for searching addresses and passes the chosen address and its
 * coordinates to an injected location callback. Dagger injects the fragment in onAttach, and the
 * view model is built lazily from the injected factory, so the first access in onCreateView sees
 * an initialised factory. Once the view exists, the fragment observes the view model's address
 * state, puts a tinted search icon in the input field and draws dividers between the result rows.
 */
package ru.t1l.feature.searchaddress.presentation

import app.address.AddressSearchViewModel
import app.location2.LocationCallback
import addressresources.SearchAddressColors
import addressresources.SearchAddressDimens
import addressresources.SearchAddressDrawables
import addressresources.SearchAddressIds
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.searchaddress.SearchAddressBinding
import app.location3.LocationState as AddressSearchEvent
import app.ui.DensityUtils
import app.ui.fitBottomSheetToScreen
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory

class AddressSearchFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var injection: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: LocationCallback

    private val binding by ViewBindingFactory.create<SearchAddressBinding>(this, SearchAddressIds.layout)
    /**
     * Factory is lateinit and is set in onAttach. Reading viewModel before that would throw.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(AddressSearchViewModel::class.java) }

    override fun androidInjector(): AndroidInjector<Any> = injection

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the first access to the lazy view model, so it is created here.
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fitBottomSheetToScreen()

        viewModel.address.observe(viewLifecycleOwner, {
            handleEvent(it)
        })

        // VectorDrawableCompat.create can return null, hence the safe call. A null drawable leaves
        // the input without a start icon.
        val drawable = VectorDrawableCompat.create(resources, SearchAddressDrawables.searchIcon, requireActivity().theme)
        drawable?.setTint(ContextCompat.getColor(requireContext(), SearchAddressColors.iconTint))

        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33000000 }
            private val dividerOffset = resources.getDimension(SearchAddressDimens.divider)
            // At a density of 3, a 1080 px wide list draws each line from x 228 to x 1020.
            private val lineStart = DensityUtils.dpToPx(76f)
            private val lineEnd = DensityUtils.dpToPx(20f)

            // Draws a divider above every visible item except the first one
            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(canvas, parent, state)

                val count = parent.childCount
                for (i in 0 until count) {
                    val view = parent.getChildAt(i)

                    // A top of 0 or less means the view touches or has passed the list's top edge.
                    // NO_POSITION (-1) and position 0 both fail the second test.
                    if (view.top > 0 && parent.getChildAdapterPosition(view) > 0) {
                        canvas.drawLine(lineStart, view.top.toFloat(), parent.width - lineEnd, view.top + dividerOffset, paint)
                    }
                }
            }
        })
    }

    private fun handleEvent(event: AddressSearchEvent) {
        // Only a resolved state triggers navigation; every other state is ignored.
        when (event) {
            is AddressSearchEvent.Resolved -> navigator.onLocationSelected(
                this,
                event.address,
                event.latitude,
                event.longitude
            )
            else -> {}
        }
    }

    companion object {
        fun newInstance(): AddressSearchFragment = AddressSearchFragment()
    }
}
