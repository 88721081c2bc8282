package ru.t1l.common.extension

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `by dataBinding(R.layout.x)` in a fragment; see [FragmentBindingDelegate].
 */
fun <B : ViewDataBinding> Fragment.dataBinding(@LayoutRes layoutId: Int) = FragmentBindingDelegate<B>(layoutId)

/**
 * `by dataBinding(R.layout.x)` in an activity; see [ActivityBindingDelegate].
 */
fun <B : ViewDataBinding> FragmentActivity.dataBinding(@LayoutRes layoutId: Int) = ActivityBindingDelegate<B>(layoutId)

/**
 * A fragment binding made by a binding's `inflate(LayoutInflater)` on first read, cached until
 * the fragment's view is destroyed, like [FragmentBindingDelegate].
 */
fun <B : ViewBinding> Fragment.inflateBinding(inflate: (LayoutInflater) -> B) = object : ReadOnlyProperty<Fragment, B> {

    private var binding: B? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        return binding ?: inflate(thisRef.layoutInflater).also {
            (it as? ViewDataBinding)?.lifecycleOwner = thisRef
            binding = it
            thisRef.viewLifecycleOwner.lifecycle.addObserver(
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroyView() {
                        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
                        binding = null
                    }
                }
            )
        }
    }
}

/**
 * An activity binding made by a binding's `inflate(LayoutInflater)` on first read and set as the
 * content view, like [ActivityBindingDelegate].
 */
fun <B : ViewBinding> FragmentActivity.inflateBinding(inflate: (LayoutInflater) -> B) = object : ReadOnlyProperty<FragmentActivity, B> {

    private var binding: B? = null

    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): B {
        return binding ?: inflate(thisRef.layoutInflater).also {
            thisRef.setContentView(it.root)
            (it as? ViewDataBinding)?.lifecycleOwner = thisRef
            binding = it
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
}
