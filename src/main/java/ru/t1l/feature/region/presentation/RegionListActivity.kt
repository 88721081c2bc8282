/*
 * Hosts the region list: it sets up the edge-to-edge app bar and toolbar, then adds a
 * RegionListFragment to the container on first creation. A boolean extra chosen by the caller
 * through createIntent is read lazily and forwarded to the fragment as its return-result flag. The
 * activity also exposes its Dagger injector so the fragment can be injected in onAttach.
 */
package ru.t1l.feature.region.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.basket.EdgeToEdgeActivity
import ru.t1l.common.extension.ActivityBindingDelegate as ActivityBindingFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.t1l.feature.region.presentation.databinding.RegionActivityLayoutBinding

class RegionListActivity : EdgeToEdgeActivity(), HasAndroidInjector {

    private val binding: RegionActivityLayoutBinding by ActivityBindingFactory.create(
        this,
        R.layout.region_activity_layout
    )

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = injector

    private var firstLaunch = true

    /**
     * Lazy because the intent cannot be read during construction; the first access in onCreate
     * reads it, and an absent extra gives false.
     */
    private val returnResultLazy: Lazy<Boolean> = lazy {
        intent.getBooleanExtra(EXTRA_RETURN_RESULT, false)
    }

    private val isReturnResult: Boolean
        get() = returnResultLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The app bar root, not the whole layout, receives the window insets.
        setInsetsTarget(binding.appBar.root)
        binding.appBar.titleView.text = getString(R.string.region_list_title)
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, so adding here
        // only when the bundle is null avoids stacking a second list.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    RegionListFragment.newInstance(isReturnResult)
                )
                .commit()
        }
    }

    /**
     * The toolbar must be installed with setSupportActionBar before supportActionBar returns
     * anything; the safe calls simply skip configuration if it is still null.
     */
    private fun setupToolbar() {
        val binding = binding.appBar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {

        private const val EXTRA_RETURN_RESULT = "ru.foodtaxi.feature.region_list.presentation.return_result"

        /**
         * Callers must launch through this so the return-result flag reaches the fragment;
         * otherwise it defaults to false.
         */
        fun createIntent(context: Context, returnResult: Boolean): Intent = Intent(context, RegionListActivity::class.java)
            .putExtra(EXTRA_RETURN_RESULT, returnResult)
    }
}
