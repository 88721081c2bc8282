/*
 * Tracks whether the fragment currently has a view: the flag is true from onViewCreated until
 * onDestroyView. runWhenViewCreated runs its action only inside that window and drops it
 * otherwise, without queuing it.
 */
package ru.t1l.core

import android.os.Bundle
import android.view.View
import dagger.android.support.DaggerFragment

abstract class BaseDaggerFragment : DaggerFragment() {

    private var viewCreated: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }


    protected fun runWhenViewCreated(action: () -> Unit) {
        if (viewCreated) {
            action()
        }
    }


}
