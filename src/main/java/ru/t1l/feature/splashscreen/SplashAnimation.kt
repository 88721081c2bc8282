package ru.t1l.feature.splashscreen

import android.os.Bundle
import android.view.View

/**
 * The splash loading animation: started on the fragment's view, restarted with a listener for each
 * load state, and cancelled with the view.
 */
interface SplashAnimation {

    fun start(view: View, params: Bundle?)

    fun startWithListener(view: View, listener: OnCompleteListener, params: Any?)

    fun restoreState(savedInstanceState: Bundle?)

    fun cancel()

    interface OnCompleteListener {
        fun onComplete()
    }
}
