package app.splash2

import app.state2.LoadState

/**
 * What the splash animation is started with: the load state decides the speed of the run and
 * whether the banner fades in at its end.
 */
data class AnimationParams(val isRestored: Boolean, val loadState: LoadState)
