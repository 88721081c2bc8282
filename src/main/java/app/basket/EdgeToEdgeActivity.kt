/*
 * Base activity that maps the action-bar home item to back navigation. When a subclass has named
 * an insets target, it also pads that view's top by the status bar inset. setInsetsTarget must be
 * called before onPostCreate, such as during onCreate, because the listener is attached only
 * there.
 */
package app.basket

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

public abstract class EdgeToEdgeActivity : AppCompatActivity() {
    private var insetsTarget: View? = null

    protected fun setInsetsTarget(v: View?) {
        this.insetsTarget = v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        decorView.systemUiVisibility
        decorView.systemUiVisibility
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar Up button; returning true marks the menu event as
        // handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Apply insets to the provided content view so layout is not hidden behind the status bar.
        val content = insetsTarget
        if (content != null) {
            // The original top padding is captured once so repeated insets dispatches replace
            // rather than stack; e.g. padding 8 with a 24 inset stays 32.
            val basePadding: Int = content.paddingTop
            content.systemUiVisibility = content.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            ViewCompat.setOnApplyWindowInsetsListener(content) { v: View, insets: WindowInsetsCompat ->
                // Add the status bar height to the existing top padding
                v.setPadding(
                    v.paddingLeft,
                    basePadding + insets.systemWindowInsetTop,
                    v.paddingRight,
                    v.paddingBottom
                )
                insets
            }
        }
    }
}
