/*
 * Base screen that wires a floating basket button and its count badge into an edge-to-edge
 * activity, with the concrete subclass supplying the cart model and the host that opens the
 * basket. In onPostCreate it looks up the badge, its background and the button. It then either
 * lifts the button's container above the system bottom inset and hooks up the click, or hides the
 * container. addToBasket hands a flying label to BasketAnimator, which calls back
 * onAnimationFinished to refresh the badge and pulse it. onResume also refreshes the badge.
 */
package app.basket

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.basket.BasketAnimator.AnimationCallback
import app.basket2.CartModel
import app.menu.IdConstants
import app.ui2.clearOutlineProvider

public abstract class BasketActivity2 :
    EdgeToEdgeActivity(),
    AnimationCallback {

    public abstract val navigator: BasketHost
    public abstract val basket: CartModel

    private lateinit var basketCount: TextView
    private lateinit var countBackground: View;
    private lateinit var fab: ImageButton
    private var bottomInset: Int = 0

    private var fabEnabled = true

    /** Allow subclasses to opt-out of showing the FAB at all. */
    protected fun setFabEnabled(enabled: Boolean) {
        // Read in onPostCreate to decide whether the container is shown, so it must be set before
        // then to take effect there; addToBasket reads it on every call.
        fabEnabled = enabled
    }

    fun refreshBasketCount() {
        basketCount.text = basket.getTotalCount().toString()
    }

    fun onBasketUpdated() {}
    override fun onResume() {
        super.onResume()
        refreshBasketCount()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Each lookup throws if the layout lacks the view, because the lateinit fields are used
        // later without checks.
        basketCount = findViewById(IdConstants.basketCount)
            ?: throw NullPointerException("can not find view with id " + IdConstants.basketCount)
        countBackground = findViewById(IdConstants.countBackground)
            ?: throw NullPointerException("can not find view with id " + IdConstants.countBackground)
        fab = findViewById(IdConstants.fab)
            ?:  throw NullPointerException("can not find view with id " + IdConstants.fab)
        // Captured once so the insets listener always adds the system inset to the original
        // margin; e.g. margin 16 and inset 48 give 64 on every dispatch instead of growing to 112
        // on the next.
        bottomInset = ((fab.parent as View).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        if (fabEnabled) {
            ViewCompat.setOnApplyWindowInsetsListener(fab.parent as View,
                OnApplyWindowInsetsListener { v: View, insets: WindowInsetsCompat ->
                    val mlp =
                        v.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.bottomMargin = bottomInset + insets.systemWindowInsetBottom
                    v.layoutParams = mlp
                    insets
                })

            fab.setOnClickListener(View.OnClickListener { v: View? -> navigator.onBasketOpen(this) })
            countBackground.clearOutlineProvider()
        } else {
            // Hide FAB container if disabled
            val p = fab.parent
            if (p is View) p.visibility = View.GONE
        }
    }

    public fun resetBasket() {}

    public open fun addToBasket(count: String, sourceView: View) {
        if (fabEnabled) {
            // запускать анимацию только для экранов с FAB
            BasketAnimator.flyToBasket(
                count, sourceView, basketCount,
                this, this
            )
        }
    }

    override fun onAnimationFinished() {
        basketCount.text = basket.getTotalCount().toString()
        BasketAnimator.pulseBasket(countBackground, fab)
    }


    public interface BasketHost {
        public fun onBasketOpen(context: Context)
    }

}
