/*
 * Update screen that binds its layout to an UpdateViewModel from the injected factory and turns
 * that model's events into calls on the injected navigator. onCreate gives the view model to the
 * binding, then observes events for the activity's lifetime. The companion builds the launch
 * intent with the update flag and version as extras.
 */
package ru.t1l.feature.update.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.link.Link
import app.activity.ActivityCallbacks
import ru.t1l.feature.update.databinding.ActivityUpdateLayoutBinding
import ru.t1l.common.extension.inflateBinding as activityBinding
import viewmodel.UpdateViewModel

/**
 * Экран обновления
 */
class UpdateActivity : DaggerAppCompatActivity() {

    /// --- Binding ----------------------------------------------------------------------------- ///
    private val binding by activityBinding(ActivityUpdateLayoutBinding::inflate)
    /// --- Binding ----------------------------------------------------------------------------- ///

    /// --- DI ---------------------------------------------------------------------------------- ///
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Внедрение ссылки на навигатор
     */
    @Inject
    lateinit var navigator: ActivityCallbacks

    /// --- DI ---------------------------------------------------------------------------------- ///

    private val viewModel: UpdateViewModel by lazy {
        // Built on first access, at the assignment in onCreate after super.onCreate, when
        // DaggerAppCompatActivity has already injected factory. Reading it before that would find
        // factory uninitialized.
        ViewModelProvider(this, factory).get(UpdateViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout's expressions read the same view model instance that emits the events
        // observed below.
        binding.viewModel = viewModel

        // EmptyLink opens the store and NoneLink the next screen. Any other
        // content, including null, is ignored.
        viewModel.events.observe(this, { event ->
            when (event.getContentIfNotHandled()) {
                is Link.EmptyLink -> {
                    navigator.openStore(this@UpdateActivity)
                }
                is Link.NoneLink -> {
                    navigator.openNextScreen(this@UpdateActivity)
                }
                else -> {}
            }
        })
    }

    companion object Launcher {
        fun start(context: Context, needUpdate: Boolean, version: String) {
            context.startActivity(createIntent(context, needUpdate, version))
        }

        /**
         * The extra keys must match the ones the reading side uses. For example, createIntent(ctx,
         * true, "2.1") gives an intent with need_update=true and version="2.1". start passes this
         * same intent to startActivity.
         */
        fun createIntent(context: Context, needUpdate: Boolean, version: String): Intent {
            return Intent(context, UpdateActivity::class.java).apply {
                putExtra("need_update", needUpdate)
                putExtra("version", version)
            }
        }
    }
}
