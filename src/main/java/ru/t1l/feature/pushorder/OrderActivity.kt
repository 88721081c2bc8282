/*
 * Shows a single order screen whose toolbar title is built from the order id passed in the
 * launching intent. onCreate injects dependencies, installs the binding's toolbar as the action
 * bar with a back arrow and no built-in title, and hands the activity to the injected navigator on
 * first creation only. The injected dispatching injector is also exposed for child components.
 */
package ru.t1l.feature.pushorder

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.basket.EdgeToEdgeActivity
import ru.t1l.common.extension.ActivityBindingDelegate as ActivityBindingFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import app.activity3.ActivityCallback
import javax.inject.Inject
import databinding.layout.main.MainLayoutBinding as OrderActivityBinding
class OrderActivity : EdgeToEdgeActivity(), HasAndroidInjector {

    private val binding: OrderActivityBinding by ActivityBindingFactory.create(this, R.layout.order_activity)

    private val toolbar: Toolbar
        get() = binding.toolbarBinding.toolbar

    @Inject
    lateinit var navigator: ActivityCallback

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    /**
     * Child fragments injected through Dagger's Android support look up this injector from their
     * host activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields exist when restored fragments are
        // recreated inside super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)

        // A missing extra yields 0, so the title then reads as order 0.
        val id = intent.getLongExtra(KEY_ORDER_ID, 0L)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
        }

        // A non-null bundle means recreation, so the navigator is attached only on the first
        // creation.
        if (savedInstanceState == null) {
            navigator.attach(this)
        }

        // The id fills the format argument of number_order; the action bar's own title is off, so
        // this binding title is the visible one.
        binding.toolbarBinding.setTitle(getString(R.string.number_order, id))

        setInsetsTarget(binding.appBar)
    }

    companion object {

        private const val KEY_ORDER_ID = "id"
    }
}
