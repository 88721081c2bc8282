/*
 * Runs the splash loading sequence. The loading view's angle turns from its current value to 360
 * degrees. After a successful load the banner then fades in and the loading layout fades out, and
 * the completion listener is told when the whole set ends. The angle survives between runs, so a
 * restart resumes mid-turn, and each start builds a fresh AnimatorSet after cancelling the
 * previous one.
 */
package app.feature.splash

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.splash2.AnimationParams
import app.splash2.R
import app.state2.LoadState
import ru.t1l.feature.splashscreen.SplashAnimation
import ru.t1l.feature.splashscreen.view.LoadingView

class SplashLoadingAnimator : SplashAnimation {

    private var angle = 0F
    private var animatorSet: android.animation.AnimatorSet = android.animation.AnimatorSet()

    private fun onAngleUpdate(angle: android.animation.ValueAnimator) {
        this.angle = angle.getAnimatedValue() as Float
    }

    override fun startWithListener(view: View, listener: SplashAnimation.OnCompleteListener, params: Any?) {
        this.cancel()
        // A finished turn starts over from zero, since the remaining arc would otherwise be zero.
        if (angle == 360F) {
            angle = 0F
        }
        val animationParams = params as? AnimationParams
            ?: throw IllegalArgumentException("params must be an AnimationParams")

        // Get view refs
        val loadingView = view.findViewById<LoadingView>(R.id.loading_view)
        val bannerFragmentContainer = view.findViewById<View>(R.id.banner_container)
        val loadingLayout = view.findViewById<View>(R.id.loading_layout)
        bannerFragmentContainer.alpha = 0F

        // Calculate duration
        val animationDuration: Float = 3000L * (360F - angle) / 360F *
                (if (animationParams.loadState == LoadState.SUCCESS || animationParams.loadState == LoadState.ERROR) 0.33F else 1F)

        // Add rotation
        val rotationAnimator =
            android.animation.ObjectAnimator.ofFloat(loadingView, "angle", angle, 360F)
        rotationAnimator.interpolator = AccelerateInterpolator()
        // Duration scales with the remaining arc and drops to a third once loading has ended. For
        // example, from 90 degrees after SUCCESS, 3000 * 270 / 360 * 0.33 gives 742 ms.
        rotationAnimator.duration = animationDuration.toLong()
        // Tracking each frame keeps angle current for the next start if this run is cancelled.
        rotationAnimator.addUpdateListener { onAngleUpdate(it) }
        val animatorList = ArrayList<android.animation.Animator>()
        animatorList.add(rotationAnimator)

        // If loadComplete (banner shows), add animations
        if (animationParams.loadState == LoadState.SUCCESS) {
            val alphaInAnimator =
                android.animation.ObjectAnimator.ofFloat(bannerFragmentContainer, "alpha", 0F, 1F)
            alphaInAnimator.duration = 500
            animatorList.add(alphaInAnimator)
            val alphaOutAnimator =
                android.animation.ObjectAnimator.ofFloat(loadingLayout, "alpha", 1F, 0F)
            alphaOutAnimator.duration = 500
            alphaOutAnimator.repeatMode = ValueAnimator.REVERSE
            animatorList.add(alphaOutAnimator)
        }

        // Run
        animatorSet = AnimatorSet()
        // Sequential order: the rotation ends before the 500 ms banner fade-in, which ends before
        // the loading fade-out.
        animatorSet.playSequentially(animatorList)
        animatorSet.addListener(AnimationEndListener(listener))
        animatorSet.start()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun cancel() {
        // Listeners are removed first so cancelling does not report completion for an abandoned
        // run.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

    override fun start(view: View, params: Bundle?) {
    }

    companion object
}
