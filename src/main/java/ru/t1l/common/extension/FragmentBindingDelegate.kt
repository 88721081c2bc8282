/*
 * Lazily inflates a data binding for a fragment on its first read, caches it and ties it to the
 * fragment's view lifecycle. An ON_DESTROY observer on the view lifecycle clears the cache. A new
 * view therefore gets a freshly inflated binding on the next read.
 */
package ru.t1l.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    ReadOnlyProperty<Fragment, B> {

    private var binding: B? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        // The parent is the activity's view whose id equals the fragment's id, or null if none is
        // found or it is not a ViewGroup. Because attachToParent is false, the parent only
        // supplies layout params. The first read must happen while the fragment's view lifecycle
        // owner is available.
        return binding ?: (DataBindingUtil.inflate<B>(
            thisRef.layoutInflater,
            layoutId,
            thisRef.requireActivity().findViewById<View>(thisRef.id) as? ViewGroup,
            false
        )?.apply {
            this.lifecycleOwner = thisRef
            binding = this
            thisRef.viewLifecycleOwner.lifecycle.addObserver(
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroyView() {
                        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
                        binding = null
                    }
                }
            )
        } as B)
    }

    companion object {
        fun <B : ViewDataBinding> create(fragment: Fragment, @LayoutRes layoutId: Int) = FragmentBindingDelegate<B>(layoutId)
    }
}
