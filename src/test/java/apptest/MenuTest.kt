package apptest

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.t1l.feature.action.ui.PageActionActivity
import ru.t1l.feature.dish.ui.DishActivityKt
import ru.t1l.feature.dishlist.DishListActivity
import ru.t1l.feature.search.presentation.SearchActivity
import ru.talrolor.main.MainActivity

/** J10-J17: the main menu, category lists and pages, promotions, dish detail, toppings, search. */
class MenuTest : AppTest() {

    private fun main(): AppRun {
        return app.launch().also { it.untilOn(MainActivity::class.java, 30000) }
            .until(what = "the menu") { views("menu_phone_item_3", "Роллы").isNotEmpty() }
    }

    @Test
    fun cardOpensItsDishWhichGoesIntoTheBasket() {
        main()
        app.views("placeholder_view")[0].performClick()
        app.untilOn(DishListActivity::class.java)
        app.until(what = "the rolls page") { views("page_category_dish_list_item_layout_1", "Филадельфия").isNotEmpty() }
        app.tap("page_category_dish_list_item_layout_1", "Филадельфия").untilOn(DishActivityKt::class.java)
        app.until(what = "the dish") { views("counterText", "Лосось, сливочный сыр").isNotEmpty() }
        assertTrue(app.views("endText", "250 г").isNotEmpty())
        app.tap("actionButton").idle(1000)
        assertEquals(1, (app.current as DishActivityKt).basket.getTotalCount())
    }

    @Test
    fun promotionsListOpensActionPage() {
        val main = main().current
        // mode 3 (specials) as a push or link delivers it
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(main, Intent().putExtra("mode", 3))
        app.until(what = "the promotions") { views("action_item_1").size == 2 }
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
}
