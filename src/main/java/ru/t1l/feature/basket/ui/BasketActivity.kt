/*
 * Hosts the basket flow in an edge-to-edge activity. It also serves Dagger injection to its
 * children through the injected DispatchingAndroidInjector. onCreate injects, requests content
 * transitions, and reads the start mode from the launching intent. It then lets the content draw
 * under the system bars and pushes it below the status bar. On a fresh start only, it tells
 * ScreenRouter whether to show its dialog. The Launcher companion builds the intents. An intent
 * from createIntent that reaches an already running instance arrives in onNewIntent and, when it
 * carries both order values, leads to showMessage.
 */
package ru.t1l.feature.basket.ui

import app.basket.EdgeToEdgeActivity
import app.activityresult.ActivityResultHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import navigation2.ScreenRouter
import ru.t1l.feature.basket.R

class BasketActivity : EdgeToEdgeActivity(), HasAndroidInjector {
    
    @Inject lateinit var navigator: ScreenRouter
    @Inject lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject lateinit var handler: ActivityResultHandler
    
    /**
     * Stays 0 until onCreate reads the intent, which gives 1 if the extra is absent.
     */
    private var startMode = 0
    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go first to the framework, then to the injected handler.
        handler.onActivityResult2(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The router is told to show its dialog before the default back handling runs.
        navigator.showDialog(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Called before setContentView, because window features can no longer be requested once
        // content is set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        startMode = intent.getIntExtra("activity_start_mode", 1)
        setContentView(R.layout.activity_basket)
        val contentView = findViewById<View>(R.id.basket_container)
        // Lets the layout extend behind the navigation bar and keep stable insets. The insets
        // listener below then moves the content below the status bar.
        contentView.systemUiVisibility = contentView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        contentView.setOnApplyWindowInsetsListener { view: View, insets: WindowInsets -> applyWindowInsets(view, insets) }
        // On recreation the router is not told again. For example, mode 2 calls hideDialog, mode 1
        // shows the dialog, and any other value such as 0 or 3 sets it hidden.
        if (savedInstanceState == null) {
            if (startMode == 2) {
                navigator.hideDialog(this)
            } else {
                navigator.setDialogVisible(this, startMode == 1)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val orderId = intent?.extras?.getString("ru.t1l.feature.checkout.order.id")
        val orderHash = intent?.extras?.getString("ru.t1l.feature.checkout.order.hash")
        // An intent without both the id and the hash, such as one built by createIntent with the
        // default nulls, shows nothing.
        if (orderId != null && orderHash != null) {
            navigator.showMessage(this, orderId, orderHash)
        }
    }

    companion object Launcher {

        
        /**
         * A caller that leaves out startMode gets 1, the mode that shows the router's dialog.
         */
        fun start(context: Context, startMode: Int = 1) {
            val intent = Intent(context, BasketActivity::class.java)
            intent.putExtra("activity_start_mode", startMode)
            context.startActivity(intent)
        }

        // Moves the view below the status bar
        private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            // Only views with margin layout params are moved. For example, a 24px status bar gives
            // a top margin of 24. The insets are returned unconsumed.
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.topMargin = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
            }
            return insets
        }

        fun createIntent(context: Context, orderId: String? = null, orderHash: String? = null): Intent {
            val intent = Intent(context, BasketActivity::class.java)
            // If a basket activity already exists, the activities above it are cleared and the
            // intent goes to onNewIntent instead of starting a new instance.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("ru.t1l.feature.checkout.order.id", orderId)
            intent.putExtra("ru.t1l.feature.checkout.order.hash", orderHash)
            return intent
        }
    }


}
