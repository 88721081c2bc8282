/*
 * Hosts a dish page inside the basket-aware activity base, reading its dish, dish list, category
 * and URL from intent extras set by start or createIntent. Dependencies are injected before
 * super.onCreate, and after that the injected SetupCallbacks becomes the navigator.
 * MenuBadgeBinder refreshes the options menu's basket badge when the menu is invalidated, when an
 * item is added, on resume, and whenever BasketChangeReceiver reports a change while the activity
 * is resumed.
 */
package ru.t1l.feature.dish.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.basket.BasketActivity2
import app.basket.BasketChangeReceiver
import app.basket2.CartModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.ui.setup.SetupCallbacks
import app.menu.MenuBadgeBinder
import app.menu.OnMenuItemSelectedListener
import app.ids.DishLayoutIds
import resources.DrawableIds
import resources.MenuIds
import app.ids.ViewIds
import app.ui.binding.BasketBinding
import ru.t1l.common.extension.ActivityBindingDelegate as ActivityBindingFactory

class DishActivityKt : BasketActivity2(), HasAndroidInjector {

    private val bindingDelegate = ActivityBindingFactory.create<BasketBinding>(this, DishLayoutIds.activityDish)
    private val binding by bindingDelegate

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var optionMenuInvalidateHandler: MenuBadgeBinder

    @Inject
    lateinit var optionMenuHandler: OnMenuItemSelectedListener

    @Inject
    lateinit var dishNavigator: SetupCallbacks

    override lateinit var navigator: BasketActivity2.BasketHost

    @Inject
    override lateinit var basket: CartModel
    /**
     * Registered only between onResume and onPause.
     */
    private val resumeTracker = BasketChangeReceiver()

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Also refreshes the badge, so any menu rebuild shows the current basket.
     */
    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        optionMenuInvalidateHandler.invalidate()
    }

    override fun addToBasket(count: String, sourceView: View) {
        super.addToBasket(count, sourceView)
        optionMenuInvalidateHandler.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, the order dagger-android requires, so injected fields
        // are ready during creation and restoration.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // navigator is lateinit, so it must be assigned here before anything reads it.
        navigator = dishNavigator
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        intent.apply {
            val dishId = getIntExtra("dish_id", 0)
            val categoryName = getStringExtra("category_name")
            val supportActionBar = supportActionBar
            if (supportActionBar != null) {
                // An empty action bar title leaves titleText, holding the category name, as the
                // visible heading.
                supportActionBar.title = ""
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setHomeAsUpIndicator(DrawableIds.backArrow)
            }
            binding.titleText.text = categoryName
            // Runs only on first creation; after recreation the fragment manager restores the
            // existing page, and adding it again would stack a duplicate.
            if (savedInstanceState == null) {
                // Without a dish_ids extra the page gets only this dish, so dish 42 gives [42];
                // createIntent sets neither extra, so dish_id falls back to 0 and ids to [0].
                val ids = getIntArrayExtra("dish_ids") ?: intArrayOf(dishId)
                val dishUrl = getStringExtra("dish_url")

                // A category_id of 0, or a missing one, is passed as null.
                supportFragmentManager.beginTransaction()
                    .add(
                        ViewIds.fragmentContainer,
                        DishPageFragment.newInstance(
                            dishId, dishUrl, ids, intent?.getIntExtra(
                                "category_id", 0)?.takeIf { it != 0 }
                        )
                    ).commit()
            }
        }
        setInsetsTarget(binding.appBar)
        setFabEnabled("google" != "wasabi")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.dishMenu, menu)
        // Binds the badge to this freshly inflated menu, so later invalidate calls can update it.
        optionMenuInvalidateHandler.bind(menu, this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The injected handler sees each item first; only items it does not handle reach the
        // basket check and super.
        if (optionMenuHandler.onMenuItemSelected(item)) {
            return true
        }
        if (item.itemId == ViewIds.actionBasket) {
            // After opening the basket, control still falls through to super, and its return value
            // is used.
            dishNavigator.onBasketOpen(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        resumeTracker.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes at once, because basket changes made while paused were not received.
        optionMenuInvalidateHandler.invalidate()
        resumeTracker.register(this) {
            optionMenuInvalidateHandler.invalidate()
        }
    }

    companion object {

        /**
         * dishIds falls back to a one-element array of dishId, and category_id is written only
         * when it is non-null.
         */
        fun start(
            context: Context,
            dishId: Int,
            categoryName: String,
            dishIds: IntArray?,
            categoryId: Int?
        ) {
            val intent = Intent(context, DishActivityKt::class.java)
            intent.putExtra("dish_id", dishId)
            intent.putExtra("dish_ids", dishIds ?: intArrayOf(dishId))
            intent.putExtra("category_name", categoryName)
            categoryId?.also {
                intent.putExtra("category_id", it)
            }
            context.startActivity(intent)
        }

        /**
         * Sets only dish_url, so the activity sees dish_id 0 and no category name.
         */
        fun createIntent(context: Context, dish: String): Intent {
            return Intent(context, DishActivityKt::class.java).also {
                it.putExtra("dish_url", dish)
            }
        }

    }
}
