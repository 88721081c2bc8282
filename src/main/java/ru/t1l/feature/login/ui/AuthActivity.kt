/*
 * Hosts the login flow in a navigation host whose graph it sets at creation, passing a boolean
 * that tells the graph whether login was started to add an item to the cart. Callers build the
 * launch intent through the companion object, which packs the post action, a return-result flag
 * and an optional referrer link as extras. Injection runs before super.onCreate, so the injected
 * fields are set before the fragments ask this activity for its injector.
 */
package ru.t1l.feature.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.basket.EdgeToEdgeActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.AndroidInjection
import javax.inject.Inject
import res.LoginBindingIds
import res.NavDestinations
import res.NavGraphs

class AuthActivity : EdgeToEdgeActivity(), HasAndroidInjector {

    @Inject
    internal lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    /**
     * Fragments hosted by this activity are injected through this dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(LoginBindingIds.activityAuth)
        // A missing extra reads as 0, so it and any post action other than POST_ACTION_ADD_TO_CART
        // yield false.
        val postAction = intent.getIntExtra(EXTRA_KEY_POST_ACTION, 0) == POST_ACTION_ADD_TO_CART
        val args = Bundle().apply {
            putBoolean(ARG_AUTH_MODE, postAction)
        }
        // The graph is set with these arguments so that its start destination receives the auth
        // mode flag.
        findNavController(NavDestinations.navHost).setGraph(NavGraphs.authGraph, args)
    }

    companion object {

        private const val EXTRA_KEY_POST_ACTION = "post_action"
        const val EXTRA_KEY_RETURN_RESULT = "ru.t1l.feature.login.return_result"
        const val EXTRA_KEY_REFERRER_LINK = "ru.t1l.feature.login.referrer_link"

        private const val ARG_AUTH_MODE = "auth_mode"

        const val POST_ACTION_ADD_TO_CART = 1

        fun createIntent(
            context: Context,
            postAction: Int = 0,
            returnResult: Boolean = false,
            referrerLink: String? = null,
        ): Intent {
            return Intent(context, AuthActivity::class.java).apply {
                putExtra(EXTRA_KEY_POST_ACTION, postAction)
                putExtra(EXTRA_KEY_RETURN_RESULT, returnResult)
                putExtra(EXTRA_KEY_REFERRER_LINK, referrerLink)
            }
        }

        fun start(context: Context, postAction: Int) {
            context.startActivity(createIntent(context, postAction))
        }
    }
}
