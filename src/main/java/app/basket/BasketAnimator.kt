/*
 * Plays the two basket animations: a text label that flies from a tapped view to the badge, and a
 * short pulse of the badge with a wobble of the button. flyToBasket adds a temporary label to the
 * activity's decor view and animates it. Through AnimationEndListener it then removes the label
 * and notifies the AnimationCallback; in BasketActivity2 that callback calls pulseBasket. The
 * enabled flag is shared object state and gates only the wobble.
 */
package app.basket

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import app.menu.ErrorLayoutIds

object BasketAnimator {

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun flyToBasket(
        text: String,
        sourceView: View,
        destinationView: View,
        activity: Activity,
        listener: AnimationCallback
    ) {
        val rootView = activity.window?.decorView as ViewGroup
        val inflater = activity.layoutInflater
        // Inflated with the root as parent but not attached, so the label gets the root's layout
        // params and is then added explicitly.
        val overlay = inflater.inflate(
            ErrorLayoutIds.flyingText,
            rootView,
            false
        ) as TextView
        overlay.text = text
        overlay.measure(0, 0)
        rootView.addView(overlay)
        overlay.requestLayout()

        val lp = overlay.layoutParams

        val startLocation = intArrayOf(0, 0)
        sourceView.getLocationInWindow(startLocation)

        val endLocation = intArrayOf(0, 0)
        destinationView.getLocationInWindow(endLocation)

        val animationSet = AnimationSet(false)
        // Starts the label centred over the source view and ends it at the badge's top-left
        // corner; e.g. source x 100 and width 80 with label width 40 give fromX 100 + 40 - 20 =
        // 120.
        val translate = TranslateAnimation(
            startLocation[0] + sourceView.width / 2f - lp.width / 2f,
            endLocation[0].toFloat(),
            startLocation[1] + sourceView.height / 2f - lp.height / 2f,
            endLocation[1].toFloat()
        )
        translate.duration = 300
        animationSet.addAnimation(translate)
        animationSet.setAnimationListener(AnimationEndListener(rootView, listener, overlay))

        val fadeInAnimation = AlphaAnimation(0f, 1.0f)
        fadeInAnimation.fillBefore = true
        // The label fades in during the first third of the 300 ms flight, which is 100 ms.
        fadeInAnimation.duration = 300 / 3L
        animationSet.addAnimation(fadeInAnimation)

        overlay.startAnimation(animationSet)
    }

    private class AnimationEndListener(
        val group: ViewGroup,
        val listener: AnimationCallback,
        val view: TextView
    ) :
        Animation.AnimationListener {

        override fun onAnimationEnd(animation: Animation?) {
            // Removal is posted to a later loop turn rather than done inside the end callback, so
            // the callback below runs while the label is still attached.
            group.post { removeOverlay(group, view) }

            listener.onAnimationFinished()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
        }

        private fun removeOverlay(rootView: ViewGroup, overlay: TextView) {
            rootView.removeView(overlay)
        }
    }

    fun pulseBasket(countBackground: View, fab: View) {
        val scale: ScaleAnimation = ScaleAnimation(
            1f,
            1.5f,
            1f,
            1.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scale.interpolator = AccelerateDecelerateInterpolator()
        // One reverse repeat makes the badge grow to 1.5x around its centre and shrink back, 30 ms
        // each way, starting about 160 ms after the call (100 ms post delay plus 60 ms offset).
        scale.repeatCount = 1
        scale.repeatMode = Animation.REVERSE
        scale.duration = 30
        scale.startOffset = 60
        countBackground.postDelayed({
            countBackground.startAnimation(
                scale
            )
        }, 100)

        if (enabled) {
            val rotate: RotateAnimation = RotateAnimation(
                0f,
                -10f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotate.duration = 40
            rotate.repeatCount = 1
            rotate.repeatMode = Animation.REVERSE
            fab.startAnimation(rotate)
        }
    }


    interface AnimationCallback {
        public fun onAnimationFinished()
    }
}
