package apptest

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.basket2.BasketItem
import app.menu.data.WeightedPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.t1l.feature.action.ui.PageActionActivity
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.dish.ui.DishActivityKt
import ru.t1l.feature.dishlist.DishListActivity
import ru.t1l.feature.search.presentation.SearchActivity
import ru.talrolor.main.MainActivity

/** The main menu, category lists and pages, promotions, dish detail, toppings, search. */
class MenuTest : AppTest() {

    private fun main(): AppRun {
        return app.launch().also { it.untilOn(MainActivity::class.java, 30000) }
            .until(what = "the menu") { views("menu_phone_item_3", "Роллы").isNotEmpty() }
    }

    /** The menu's [category] card, then the [dish] card on its page: the dish screen. */
    private fun dish(category: Int, dish: String, shown: String): DishActivityKt {
        main().views("placeholder_view")[category].performClick()
        app.untilOn(DishListActivity::class.java)
        app.until(what = "the category page") { views("page_category_dish_list_item_layout_1", dish).isNotEmpty() }
        app.tap("page_category_dish_list_item_layout_1", dish).untilOn(DishActivityKt::class.java)
        app.until(what = "the dish") { views("counterText", shown).isNotEmpty() }
        return app.current as DishActivityKt
    }

    /** The toppings dialog's view with that id (and text). */
    private fun topping(idName: String, text: String? = null): View {
        val root = (app.current as DishActivityKt).supportFragmentManager.findFragmentByTag("toppings")!!.requireView()
        return app.find(View::class.java, root) { it.id == app.id(idName) && (text == null || (it as? TextView)?.text == text) }!!
    }

    private fun pick(name: String) = (topping("text", name).parent as View).performClick()

    @Test
    fun cardOpensItsDishWhichGoesIntoTheBasket() {
        val screen = dish(0, "Филадельфия", "Лосось, сливочный сыр")
        assertTrue(app.views("endText", "250 г").isNotEmpty())
        app.tap("actionButton").idle(1000)
        assertEquals(1, screen.basket.getTotalCount())
    }

    @Test
    fun countChosenBeforeAddingGoesIntoTheBasket() {
        val screen = dish(0, "Филадельфия", "Лосось, сливочный сыр")
        app.tap("closeButton").tap("closeButton").tap("actionButton").idle(1000)
        assertEquals(3, screen.basket.getTotalCount())
    }

    @Test
    fun dishGoesIntoTheBasketWithoutAnIngredientAndWithATopping() {
        val screen = dish(0, "Филадельфия", "Лосось, сливочный сыр")
        app.tap("labelText").tap("ingredientName", "Огурец").tap("subtitleText")
        pick("Соевый соус")
        topping("constraintLayout").performClick()
        app.settle().view("toppingName", "Соевый соус")
        app.view("rubleText", "480 ₽")
        app.tap("actionButton").idle(1000)
        val line = screen.basket.items.single() as BasketItem
        assertEquals(listOf("Соевый соус", "Огурец"), line.toppings.map { it.name } + line.removedIngredients.map { it.name })
        app.tap("fab").untilOn(BasketActivity::class.java)
        app.until(what = "the server's total") { views("subtitleText", "680 ₽").isNotEmpty() }
        app.view("basket_item_layout_1", "480 ₽")
    }

    @Test
    fun toppingsStopAtTheDishLimitAndAChipTakesOneOut() {
        dish(0, "Филадельфия", "Лосось, сливочный сыр")
        app.tap("subtitleText")
        repeat(2) { pick("Соевый соус") }
        pick("Спайси соус")
        app.settle()
        assertEquals("60 ₽", (topping("priceView") as TextView).text)
        assertFalse((topping("text", "Спайси соус").parent as View).isEnabled)
        // a chip takes its topping out again, which leaves room for the other one
        (topping("toppingName", "Соевый соус").parent as View).performClick()
        pick("Спайси соус")
        assertEquals("40 ₽", (topping("priceView") as TextView).text)
    }

    @Test
    fun sizeOptionOpensItsVariantAndShowsAfterRecreation() {
        dish(1, "Маргарита 25", "Томатный соус")
        app.tap("name", "30 см").until(what = "the 30 cm pizza") { views("rubleText", "640 ₽").isNotEmpty() }
        app.view("endText", "620 г")
        app.recreate().until(what = "the sizes after recreation") { views("name", "25 см").isNotEmpty() }
    }

    /** The Роллы page's subcategory toggles stand side by side; "Запечённые" leaves only its dishes. */
    @Test
    fun subcategoryToggleFiltersThePageToItsDishes() {
        main().views("placeholder_view")[0].performClick()
        app.untilOn(DishListActivity::class.java)
        app.until(what = "the rolls page") { views("page_category_dish_list_item_layout_1", "Калифорния").isNotEmpty() }
        checkNotNull(app.findText("Сеты")) { "the last toggle is not shown" }
        app.tapText("Запечённые").until(what = "the filtered page") { views("page_category_dish_list_item_layout_1", "Калифорния").isEmpty() }
        // the pager's next page (Пицца) lies beside it, off the screen
        assertEquals(listOf("Запечённый с лососем"), app.views("page_category_dish_list_item_layout_1")
            .filter { it.getGlobalVisibleRect(android.graphics.Rect()) }.map { (it as TextView).text.toString() })
        assertTrue(app.findText("Запечённые")!!.isSelected)
    }

    /** The category tab strip stands above the pager; a tab moves the pager to its category's page. */
    @Test
    fun categoryTabShowsItsPage() {
        main().views("placeholder_view")[0].performClick()
        app.untilOn(DishListActivity::class.java)
        app.until(what = "the tabs") { views("category_menu_item_2", "Пицца").isNotEmpty() }
        assertTrue(app.view("category_menu_1").height > 0)
        app.tap("category_menu_item_2", "Пицца").until(what = "the pizza page") {
            frames(100).views("page_category_dish_list_item_layout_1", "Маргарита 25").any { it.getGlobalVisibleRect(android.graphics.Rect()) }
        }
    }

    @Test
    fun promotionsListOpensActionPage() {
        val main = main().current
        // mode 3 (specials) as a push or link delivers it
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(main, Intent().putExtra("mode", 3))
        app.until(what = "the promotions") { views("action_item_1").size == 2 }
        assertTrue(app.views("action_list_layout_2").isEmpty() && app.views("action_list_layout_3").isEmpty())
        app.tap("action_item_1").untilOn(PageActionActivity::class.java)
        app.until(what = "the action page") { views("page_category_dish_list_item_layout_1", "Филадельфия").isNotEmpty() }
        assertTrue(app.dump().contains("Второй ролл в подарок"))
    }

    @Test
    fun searchFindsDishByPartOfItsNameFromThreeCharacters() {
        main()
        org.robolectric.Shadows.shadowOf(app.current).clickMenuItem(app.id("action_search"))
        app.untilOn(SearchActivity::class.java)
        app.type("input", "ли").idle(2000)
        assertTrue(app.views("search_dish_item_1").isEmpty())
        app.type("input", "лим").until(what = "the results") { views("search_dish_item_1").isNotEmpty() }
        assertEquals(listOf("Лимонад домашний"), app.views("search_dish_item_1").map { (it as TextView).text.toString() })
        app.tap("search_dish_item_5").idle(500)
        assertEquals(1, (app.current as SearchActivity).basket.getTotalCount())
        assertEquals("1", app.current.findViewById<TextView>(app.id("fabLabel")).text.toString())
    }

    @Test
    fun menuListsServerCategoriesAndCategoryOpensItsDishes() {
        main()
        assertEquals(listOf("Роллы", "Пицца", "", "Ланчи"), app.views("menu_phone_item_3").map { (it as TextView).text.toString() })
        app.views("placeholder_view")[1].performClick()
        app.untilOn(DishListActivity::class.java)
        app.until(what = "the pizza page") { views("page_category_dish_list_item_layout_1", "Маргарита 25").isNotEmpty() }
        app.tap("page_category_dish_list_item_layout_6").until(what = "the badge") { (view("fabLabel") as TextView).text == "1" }
        assertEquals(1, (app.current as DishListActivity).basket.getTotalCount())
    }

    @Test
    fun rotatingBannersAreDrawnByTheirWeights() {
        val light = object : WeightedPicker.WeightedItem { override val weight = 1 }
        val heavy = object : WeightedPicker.WeightedItem { override val weight = 3 }
        // weights 1 and 3: the light one is drawn once in four
        val drawn = (1..4000).count { WeightedPicker.pick(listOf(light, heavy)) === light }
        assertTrue("$drawn of 4000", drawn in 800..1200)
    }
}
