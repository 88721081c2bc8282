/*
 * Abstract host activity that inflates a data-bound toolbar layout, makes its toolbar the action
 * bar with a menu icon and no built-in title, passes the insets target view to the base class and
 * adds the subclass's fragment. Every setTitle call writes into the binding, so binding must be
 * set before any title change.
 */
package activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.basket.EdgeToEdgeActivity
import app.ui.binding5.ToolbarBinding
import res.ids.R

abstract class BindingActivity : EdgeToEdgeActivity() {

    private lateinit var binding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.transient_fragment_activity)

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Set insets target
        val insetsTarget = findViewById<View>(R.id.insets_target)
        setInsetsTarget(insetsTarget)

        // Инициализация фрагмента (если нужно)
        if (savedInstanceState == null) {
            // This runs only on a fresh start. After recreation the fragment manager restores the
            // earlier fragment, so adding it again would stack a duplicate.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, createFragment())
                .commit()
        }

        // Установка заголовка через data binding
        title = getToolbarTitle()
    }

    /**
     * Создать фрагмент для хоста
     */
    abstract fun createFragment(): Fragment

    /**
     * Получить заголовок тулбара
     */
    abstract fun getToolbarTitle(): String

    override fun setTitle(title: CharSequence?) {
        binding.setTitle(title?.toString() ?: "")
    }

    /**
     * Resolves the string and routes it through the CharSequence overload, so both overloads end
     * in the binding.
     */
    override fun setTitle(titleId: Int) {
        title = resources.getString(titleId)
    }
}
