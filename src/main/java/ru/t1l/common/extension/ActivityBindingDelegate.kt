/*
 * Lazily inflates a data binding for an activity on its first read, sets the binding's root as the
 * content view, makes the activity its lifecycle owner and caches it. Later reads return the
 * cached instance. An ON_DESTROY observer removes itself and clears the cache.
 */
package ru.t1l.common.extension

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBindingDelegate<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : ReadOnlyProperty<FragmentActivity, B> {

    private var binding: B? = null

    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): B {
        // The first read also calls setContentView, so it must happen when the activity is ready
        // to show its layout, typically in onCreate.
        return binding ?: DataBindingUtil.inflate<B>(thisRef.layoutInflater, layoutId, null, false).apply {
            thisRef.setContentView(root)
            lifecycleOwner = thisRef
            // Cached before the observer is registered, so any read after this point returns this
            // same binding.
            binding = this
            thisRef.lifecycle.addObserver(
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        thisRef.lifecycle.removeObserver(this)
                        binding = null
                    }
                }
            )
        }
    }

    companion object {
        fun <B : ViewDataBinding> create(activity: FragmentActivity, @LayoutRes layoutId: Int) = ActivityBindingDelegate<B>(layoutId)
    }
}
