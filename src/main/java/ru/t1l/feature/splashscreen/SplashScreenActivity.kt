/*
 * Hosts the splash fragment and owns a clearable store whose lifetime matches the activity's real
 * finish. On a fresh start it runs the open-application action and adds a fresh fragment from the
 * provider. After recreation it adds one again only if the store is empty, otherwise the restored
 * fragment stays.
 */
package ru.t1l.feature.splashscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import app.push2.PushBaseActivity
import app.splash2.ClearableStore
import splash.ContainerIds
import app.splash2.ResIdPair
import app.splash2.SplashAction

class SplashScreenActivity : PushBaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var source: ClearableStore
    @Inject
    lateinit var provider: Provider<SplashScreenFragment>
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var openApplicationAnalytics: SplashAction

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so fields exist when restored fragments are
        // attached.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(ResIdPair.firstLayoutId)
        // Example: after rotation with data in the store, neither branch runs; after recreation
        // with an empty store, the fragment is replaced but the action is not repeated.
        if (savedInstanceState == null || source.isEmpty) {
            if (savedInstanceState == null)
                openApplicationAnalytics.execute()
            supportFragmentManager.beginTransaction()
                .replace(ContainerIds.containerId, provider.get() as Fragment).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when finishing keeps the store across configuration changes.
        if (isFinishing) {
            source.clear()
        }
    }
}
