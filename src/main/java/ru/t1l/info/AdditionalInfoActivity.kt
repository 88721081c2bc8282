/*
 * Activity that hosts either the delivery conditions or the about fragment, chosen by a string
 * extra. The same choice also sets the toolbar title. onCreate injects and reads the extra before
 * super.onCreate, so calls from the base class's creation see fragmentType set. Implementing
 * HasAndroidInjector lets hosted fragments obtain injectors from the injected
 * DispatchingAndroidInjector.
 */
package ru.t1l.info

import activity.BindingActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import javax.inject.Inject
import ru.ollis.R
import ru.t1l.feature.about.ui.AboutFragment
import ru.t1l.feature.delivery.ui.DeliveryConditionsFragment

/**
 * Контейнер для дополнительной информации:
 * - о магазине
 * - условия доставки
 */
class AdditionalInfoActivity : BindingActivity(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun createFragment(): Fragment {
        // "delivery" opens delivery conditions with argument 1. "about" and any other value fall
        // back to the about fragment.
        return when (fragmentType) {
            "delivery" -> DeliveryConditionsFragment.newInstance(1)
            "about" -> AboutFragment.newInstance()
            else -> AboutFragment.newInstance()
        }
    }

    override fun getToolbarTitle(): String {
        // Only "delivery" changes the title, matching the fragment fallback above.
        val title = if (fragmentType == "delivery") {
            getString(R.string.info_delivery_conditions)
        } else {
            getString(R.string.info_about)
        }
        return title
    }

    private lateinit var fragmentType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // A missing extra becomes "about", so start(), which adds no extra, shows the about
        // screen.
        fragmentType = intent.getStringExtra(TAG_FRAGMENT) ?: "about"
        super.onCreate(savedInstanceState)
    }

    companion object Launcher {
        private const val TAG_FRAGMENT = "tag_fragment"

        fun start(context: Context) {
            val intent = Intent(context, AdditionalInfoActivity::class.java)
            context.startActivity(intent)
        }

        fun startDelivery(context: Context) {
            val intent = createDeliveryIntent(context)
            context.startActivity(intent)
        }

        /**
         * Produces an intent with tag_fragment="delivery". startDelivery uses it, and onCreate
         * maps it to DeliveryConditionsFragment.
         */
        fun createDeliveryIntent(context: Context): Intent {
            val intent = Intent(context, AdditionalInfoActivity::class.java)
            intent.putExtra(TAG_FRAGMENT, "delivery")
            return intent
        }
    }
}
