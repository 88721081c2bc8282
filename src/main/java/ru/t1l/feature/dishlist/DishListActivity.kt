/*
 * Hosts the dish list screen: one fragment in a container, either a single category page or a
 * category list, under a custom toolbar title with a basket button and options menu. Dagger fills
 * the dependencies before super.onCreate, and the injected dishesNavigator also serves as the
 * basket navigator. Adding to the basket, invalidating the menu and resuming all refresh the menu
 * badge through optionMenuInvalidateHandler. Callers build the launch intent with newIntent or
 * start, which set the cat_url and cat_single extras.
 */
package ru.t1l.feature.dishlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.basket.BasketActivity2 as BasketActivity
import app.basket.BasketActivity2.BasketHost
import app.basket2.CartModel
import ru.t1l.common.extension.dataBinding as viewBinding
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import app.menu.MenuBadgeBinder
import app.menu.OnMenuItemSelectedListener
import app.ui.setup.SetupCallbacks as StartupCallback
import app.ui.binding4.BasketLayoutBinding as ActivityDishListBinding
import app.ui.binding4.ToolbarBinding as CategoryTransientToolbarBinding
import app.ui.binding4.TitleBinding
import dagger.android.support.DaggerFragment
import feature.dishlist.resources.DimenResourceIds
import feature.dishlist.resources.DishListLayoutIds
import feature.dishlist.resources.LayoutResourceIds
import feature.dishlist.resources.MenuIds
import feature.dishlist.resources.StringResourceIds
import javax.inject.Inject
import ru.t1l.feature.dishlist.ui.category.CategoryFragment
import ru.t1l.feature.page.ui.PageFragment

class DishListActivity : BasketActivity(), View.OnClickListener, HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var dishesNavigator: StartupCallback

    @Inject
    lateinit var optionMenuHandler: OnMenuItemSelectedListener

    /**
     * Not injected: onCreate sets it from dishesNavigator, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: BasketHost

    @Inject
    override lateinit var basket: CartModel

    @Inject
    lateinit var optionMenuInvalidateHandler: MenuBadgeBinder

    private val binding: ActivityDishListBinding by viewBinding(DishListLayoutIds.activityDishList)
    private val titleBinding: TitleBinding get() = binding.includedToolbar!!.titleInclude as TitleBinding

    /**
     * Returns the injected dispatcher so DaggerFragment children can be injected through this
     * activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun addToBasket(count: String, sourceView: View) {
        super.addToBasket(count, sourceView)
        // Redraws the menu after the count changes, which also refreshes the badge.
        invalidateOptionsMenu()
    }

    /**
     * Every menu invalidation also tells the badge binder to update.
     */
    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        optionMenuInvalidateHandler.invalidate()
    }

    override fun onClick(v: View) {
        val alpha = v.alpha
        // Only a view with alpha above 0.8 opens the basket, so a view dimmed to 0.5 ignores taps.
        if (alpha > 0.8) {
            navigator.onBasketOpen(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are ready before any restored
        // fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        navigator = dishesNavigator
        // A missing extra means false, so the category list is shown, although newIntent defaults
        // single to true.
        val single = intent.getBooleanExtra("cat_single", false)
        setSupportActionBar((binding.includedToolbar as CategoryTransientToolbarBinding).toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(DimenResourceIds.DIMEN_ID_A)
        }

        findViewById<View?>(MenuIds.backButton)?.setOnClickListener { onBackPressed() }

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing url becomes an empty string.
            val url = intent.getStringExtra("cat_url").orEmpty()
            val fragment: DaggerFragment = if (single) {
                PageFragment.newInstance("category", url, true)
            } else {
                CategoryFragment.newInstance(url)
            }
            supportFragmentManager.beginTransaction()
                .add(MenuIds.fragmentContainer, fragment)
                .commit()
        } else {
            titleBinding.titleView.text = title
        }

        // The title is the string resource in list mode and empty in single-page mode.
        titleBinding.titleView.text = if (!single) {
            getString(StringResourceIds.STRING_ID)
        } else {
            ""
        }

        // The basket view routes its taps through onClick and its alpha check.
        findViewById<View?>(MenuIds.basketView)?.setOnClickListener(this)
        setFabEnabled(!"google".contains("wasabi"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(LayoutResourceIds.LAYOUT_ID, menu)
        // The binder receives the freshly inflated menu so it can attach the badge to it.
        optionMenuInvalidateHandler.bind(menu, this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The injected handler gets the first chance, and an item it consumes goes no further.
        if (optionMenuHandler.onMenuItemSelected(item)) {
            return true
        }

        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            MenuIds.menuDishes -> {
                // Opening dishes attaches dishesNavigator to this activity.
                dishesNavigator.attach(this)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge on resume so basket changes made on other screens show up.
        optionMenuInvalidateHandler.invalidate()
    }

    override fun setTitle(title: CharSequence?) {
        titleBinding.titleView.text = if ("google".contains("ollis")) title else getString(StringResourceIds.STRING_ID)
    }

    companion object DishListActivityCompanion {
        /**
         * Both extras are always written, so the false default in onCreate applies only to intents
         * built elsewhere.
         */
        fun newIntent(context: Context, category: String, single: Boolean = true): Intent {
            return Intent(context, DishListActivity::class.java).apply {
                putExtra("cat_url", category)
                putExtra("cat_single", single)
            }
        }

        fun start(context: Context, category: String, single: Boolean) {
            context.startActivity(newIntent(context, category, single))
        }
    }
}
