/*
 * Hosts ProfileFragment in the layout's container and handles the back and Up actions for it.
 * Dependency injection runs before the activity restores its state. Back presses first unwind the
 * back stack of the fragment in the container, and only then leave the activity.
 */
package ru.t1l.feature.profile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import app.basket.EdgeToEdgeActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.res.ids3.IdIds
import app.res.ids3.LayoutIds

internal class ProfileActivity : EdgeToEdgeActivity(), HasAndroidInjector {

    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate because restoring fragments there attaches them,
        // and they take their injector from this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.firstLayout)

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack two in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(IdIds.container, ProfileFragment())
                .commit()
        }
    }

    override fun onBackPressed() {
        val childManager: FragmentManager? =
            supportFragmentManager.findFragmentById(IdIds.container)?.childFragmentManager
        // Pops one entry of the fragment's own back stack per press, so screens shown inside the
        // profile close before the activity does.
        if (childManager != null && childManager.backStackEntryCount > 0) {
            childManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)
    }
}
