/*
 * Inflates binding layouts for a parent without attaching them to it.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

internal fun ViewGroup.inflateBinding(itemId: Int): ViewDataBinding {
    return DataBindingUtil.inflate(layoutInflater(), itemId, this, false)
}

/**
 * The same inflation for callers that name the parent as an argument.
 */
object ViewBindingUtils {
    fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, itemId: Int): T {
        // The cast is unchecked, so asking for the wrong binding type fails with
        // ClassCastException only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return parent.inflateBinding(itemId) as T
    }

    /**
     * Passes the parent's inflater and parent with attach set to false to a generated inflate
     * function.
     */
    fun <T> inflate(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        inflate(parent.layoutInflater(), parent, false)
}
