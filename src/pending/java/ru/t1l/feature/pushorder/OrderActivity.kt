package ru.t1l.feature.pushorder

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.basket.EdgeToEdgeActivity
import bindingfactory.ActivityBindingFactory
import injection.BaseContract
import injection.EventRouter
import injection.Injector
import injection.InjectorHolder
import app.activity3.ActivityCallback
import databinding.layout.main.MainLayoutBinding as OrderActivityBinding
class OrderActivity : EdgeToEdgeActivity(), InjectorHolder {

    private val binding: OrderActivityBinding by ActivityBindingFactory.create(this, R.layout.order_activity)

    private val toolbar: Toolbar
        get() = binding.toolbarBinding.toolbar

    lateinit var navigator: ActivityCallback

    lateinit var injector: EventRouter
    override val defaultInjector: BaseContract
        get() = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit navigator and injector are assigned
        // before anything in this method reads them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)

        // A missing extra yields 0, and the title then shows order 0.
        val id = intent.getIntExtra(KEY_ORDER_ID, 0)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
        }

        // Attached only on first creation, not again when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            navigator.attach(this)
        }

        binding.toolbarBinding.setTitle(getString(R.string.number_order, id))

        setInsetsTarget(binding.appBar)
    }

    companion object {

        private const val KEY_ORDER_ID = "id"
    }
}
