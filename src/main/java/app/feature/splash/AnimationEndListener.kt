/*
 * Forwards only the end of an animation to the splash completion listener; start, repeat and
 * cancel are ignored.
 */
package app.feature.splash

import ru.t1l.feature.splashscreen.SplashAnimation

/**
 * Listens for the end of an animation
 */
class AnimationEndListener(
    private val listener: SplashAnimation.OnCompleteListener
) : android.animation.Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: android.animation.Animator) {}

    override fun onAnimationEnd(animator: android.animation.Animator) {
        listener.onComplete()
    }

    /**
     * Android still calls onAnimationEnd after a cancel, so completion fires then too unless the
     * listener was removed first.
     */
    override fun onAnimationCancel(animator: android.animation.Animator) {}

    override fun onAnimationStart(animator: android.animation.Animator) {}
}
