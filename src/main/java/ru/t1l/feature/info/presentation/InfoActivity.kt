/*
 * Hosts the info screen: it injects itself through dagger.android, gives BindingActivity an
 * InfoFragment as content and a title from string resources, and hands its injected
 * DispatchingAndroidInjector to children that ask it for injection.
 */
package ru.t1l.feature.info.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import activity.BindingActivity
import dagger.android.AndroidInjector
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import ru.t1l.feature.info.R

class InfoActivity :
    BindingActivity(),
    HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun createFragment(): Fragment =
        InfoFragment.newInstance()

    override fun getToolbarTitle(): String =
        resources.getString(R.string.infoTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that injector is set before any child asks for
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
