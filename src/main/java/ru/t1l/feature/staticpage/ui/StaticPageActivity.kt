/*
 * Hosts a static page with a toolbar whose text follows an activity-scoped TitleViewModel that the
 * page fragment fills. Dagger injection runs before super.onCreate, and the activity then serves
 * as the injector for its fragments. Callers build the launch intent through createIntent, which
 * stores the page name under "static_page", either as a raw string or as a Page's url.
 */
package ru.t1l.feature.staticpage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.basket.EdgeToEdgeActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import databinding.ToolbarBinding as TransientToolbarBinding
import ru.t1l.feature.staticpage.R
import app.databinding2.AbstractToolbarBinding as PersonalDataActivityBinding
import ru.t1l.common.extension.ActivityBindingDelegate.Companion.create as activityBinding
import app.staticpage.di.TitleViewModel

class StaticPageActivity : EdgeToEdgeActivity(), HasAndroidInjector {

    private val binding: PersonalDataActivityBinding by activityBinding(this, R.layout.personal_data_activity)
    /**
     * No factory is passed, so StaticPageFragment reaches this same instance through
     * requireActivity().
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TitleViewModel::class.java) }

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, because restoring fragments there may ask androidInjector()
        // for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setInsetsTarget(binding.transientToolbar.root)
        // The cast is needed to reach the toolbar view inside the transient toolbar binding.
        val binding = binding.transientToolbar as TransientToolbarBinding
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_home_as_up)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Each title posted by the fragment is written into the layout binding.
        viewModel.title.observe(this) { updatePage(this, it) }
    }

    private fun updatePage(activityA: StaticPageActivity, title: String) {
        activityA.binding.setText(title)
    }

    enum class Page(val url: String) {
        OFFER("offer"),
        ABOUT("about"),
        AGREEMENT("agreement"),
        CONFIDENTIAL("confidential");

        companion object {
            private const val PAGE_OFFER = "offer"
            private const val PAGE_ABOUT = "about"
            private const val PAGE_AGREEMENT = "agreement"
            private const val PAGE_CONFIDENTIAL = "confidential"
        }
    }

    /**
     * Both overloads write the same extra key; the String form accepts names outside Page.
     */
    companion object {
        fun createIntent(context: Context, page: String): Intent =
            Intent(context, StaticPageActivity::class.java).apply {
                putExtra("static_page", page)
            }

        fun createIntent(context: Context, page: Page): Intent =
            Intent(context, StaticPageActivity::class.java).apply {
                putExtra("static_page", page.url)
            }
    }
}
