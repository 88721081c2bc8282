/*
 * Hosts a single PageFragment that displays one action URL, under a toolbar bound to a
 * TitleViewModel. createIntent stores the URL under the "action_url" extra, and onCreate reads
 * that same key. Dependencies, including the injector, basket and navigator, are injected before
 * super.onCreate. The fragment is added only on first creation, because after recreation the
 * fragment manager restores it.
 */
package ru.t1l.feature.action.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

import app.res2.ActionLayoutIds
import app.res2.PairResIds
import app.res2.ViewIds

import app.basket.BasketActivity2

import app.basket2.CartModel as Basket

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.page.TitleViewModel

import databinding.ToolbarBinding as TransientToolbarBinding
import app.databinding.details.CheckoutScreenBaseBinding as PageActivityActionBinding
import ru.t1l.feature.page.ui.PageFragment

import ru.t1l.common.extension.ActivityBindingDelegate as ActivityViewBindingFactory

class PageActionActivity : BasketActivity2(), HasAndroidInjector {

    companion object {
        fun createIntent(context: Context, action: String): Intent {
            val intent = Intent(context, PageActionActivity::class.java)
            intent.putExtra("action_url", action)
            return intent
        }

        /**
         * Starts the activity and also returns the intent it used.
         */
        fun start(context: Context, action: String): Intent =
            createIntent(context, action).also {
                context.startActivity(it)
            }
    }

    private val binding: PageActivityActionBinding by ActivityViewBindingFactory.create(
        this,
        ActionLayoutIds.page_activity_action
    )

    /**
     * Filled by injection and returned from androidInjector() to child components that request
     * injection.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override lateinit var basket: Basket

    override lateinit var navigator: BasketActivity2.BasketHost

    /**
     * Created lazily on first access, which happens in onCreate after injection.
     */
    private val viewModel: TitleViewModel by lazy {
        ViewModelProvider(this).get(TitleViewModel::class.java)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before restored
        // fragments can ask for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding.setToolbarViewModel(viewModel)
        // The safe call passes null when the layout has no transient toolbar.
        setInsetsTarget(binding.transientToolbar?.root)

        setupToolbar()

        if (savedInstanceState == null) {
            // A missing extra becomes an empty string instead of null.
            val actionUrl = intent.getStringExtra("action_url").orEmpty()

            supportFragmentManager
                .beginTransaction()
                .add(ViewIds.container, PageFragment.newInstance("action", actionUrl))
                .commit()
        }

        // "google" does not contain "wasabi", so the expression is always true.
        setFabEnabled(!"google".contains("wasabi"))
    }

    private fun setupToolbar() {
        // The bound toolbar becomes the action bar, with the title hidden and an up arrow using a
        // custom icon.
        setSupportActionBar((binding.transientToolbar as TransientToolbarBinding).toolbar)
        supportActionBar?.setHomeAsUpIndicator(PairResIds.SECOND_ID)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
