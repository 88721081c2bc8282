/*
 * Hosts the product search screen, built on the basket base activity: injected fields are filled
 * first, then the view model is bound to the layout and one-shot messages from it open a dish by
 * URL. The result list is a two-column grid that hides the keyboard once the user drags it, and
 * its bottom padding follows the system bar insets. Each resume refreshes the region and registers
 * a basket-change receiver, which republishes results and updates the basket count until the next
 * pause unregisters it.
 */
package ru.t1l.feature.search.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketActivity2
import app.basket.BasketChangeReceiver
import app.basket2.CartModel
import dagger.android.AndroidInjection
import dishes.ItemSpacingDecoration
import message.SearchMessage as SearchEffect
import javax.inject.Inject
import app.ui2.hideKeyboard
import app.basket3.BasketLayoutBinding as ActivitySearchLayoutBinding
import app.search.SearchViewModel
import app.navigation3.AppNavigator as SearchNavigator
import app.resource.styles.ScreenIds
import app.resource.styles.TextStyleIds
import app.ui.DensityUtils
import app.ui.setPaddingOrKeep
import ru.t1l.common.extension.ActivityBindingDelegate as ActivityBindingFactory

class SearchActivity : BasketActivity2() {
    @Inject
    lateinit var viewmodel: SearchViewModel
    @Inject
    override lateinit var basket: CartModel
    private var touching = false
    private val lifecycleHelper = BasketChangeReceiver()
    private var decoration = ItemSpacingDecoration()
    private val binding by ActivityBindingFactory.create<ActivitySearchLayoutBinding>(this, ScreenIds.screenId)
    override lateinit var navigator: BasketActivity2.BasketHost

    @Inject
    lateinit var searchNavigator: SearchNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields, including the overridden
        // basket, are set before the base class and the rest of this method use them.
        AndroidInjection.inject(this)
        window.statusBarColor = ContextCompat.getColor(this, TextStyleIds.textStyleId)
        super.onCreate(savedInstanceState)
        // The inherited navigator is a lateinit override and only gets its value here, from the
        // injected search navigator.
        navigator = searchNavigator
        binding.icon.setOnClickListener { finish() }
        binding.setViewModel(viewmodel)
        setInsetsTarget(binding.container)
        // Each event is consumed once. A null or non-Url value falls through to the empty else
        // branch and is ignored.
        viewmodel.message.observe(this, { event -> val value = event.getContentIfNotHandled()
            when (value) {
                is SearchEffect.Url ->
                    searchNavigator.openDish(this, value.url)
                else -> {}
            }
        })

        // A change duration of zero means item updates show no change animation.
        binding.list.itemAnimator?.changeDuration = 0

        binding.list.addItemDecoration(decoration)
        // Remember whether the user is dragging the list, so scrolling can hide the keyboard
        binding.list.setOnTouchListener { _, event ->
            touching = event.actionMasked != MotionEvent.ACTION_UP
            // Returning false leaves the event unconsumed, so the list still scrolls normally.
            false
        }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolls caused by code, with no finger down, leave the keyboard open.
                if (touching) {
                    if (binding.input.isFocused) {
                        binding.input.clearFocus()
                        binding.input.hideKeyboard()
                    }
                }
            }
        })

        val gridLayoutManager = GridLayoutManager(this, 2).apply {
            supportsPredictiveItemAnimations()
        }
        binding.list.layoutManager = gridLayoutManager

        // The layout's own padding is read once, before the listener is set, so repeated inset
        // passes do not stack. With padding 16, button height 56, 24dp equal to 48 px and a system
        // bottom inset of 48, the result is 168.
        val padding = binding.list.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.list.setPaddingOrKeep(
                paddingBottom = padding + binding.buttonLayout.root.height + DensityUtils.dpToPx(24f).toInt() + systemInsets.bottom
            )
            insets
        }
    }

    override fun onPause() {
        // The receiver is unregistered before super.onPause, which pairs it with the registration
        // made in onResume.
        lifecycleHelper.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewmodel.refreshRegion()
        // The callback can fire only while the activity is resumed.
        lifecycleHelper.register(this) {
            viewmodel.publishResults()
            refreshBasketCount()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.input.requestFocus()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
