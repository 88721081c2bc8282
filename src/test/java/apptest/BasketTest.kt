package apptest

import app.basket2.BasketItem
import android.widget.TextView
import app.phone.RubleFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import app.basket.BasketChangeReceiver
import ru.talrolor.LocalBasket
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.login.ui.AuthActivity
import ru.talrolor.T1lApplication
import ru.talrolor.main.MainActivity

/** The basket, its persistence and what fills it. */
class BasketTest : AppTest() {

    private val basket get() = (context as T1lApplication).basket

    private fun dish(id: Int, name: String, price: Int) =
        BasketItem(id, name, emptyList(), emptyList(), price, 1, "rolls", price, price, emptyList(), emptyList(), "d$id", "", 0, 0)

    /** The app started on Moscow with two dishes in its basket, the basket screen opened. */
    private fun openBasket(): AppRun {
        app.launch().untilOn(MainActivity::class.java, 30000)
        basket.addItem(dish(101, "Филадельфия", 45000))
        basket.addItem(dish(102, "Калифорния", 39000))
        BasketActivity.start(app.current)
        app.untilOn(BasketActivity::class.java)
        return app
    }

    private fun AppRun.untilTotal(kopecks: Int) =
        until(what = "total $kopecks") { views("subtitleText", RubleFormatter.formatWhole(kopecks)).isNotEmpty() }

    @Test
    fun basketShowsServerTotalsAndCountsChangeThem() {
        openBasket().untilTotal(104000)
        // every dish is a row of its own, stacked under the one before
        assertEquals(listOf("Филадельфия", "Калифорния"), app.views("basket_item_layout_3").filter { it.width > 0 }.map { (it as TextView).text.toString() })
        app.views("countUp")[1].performClick()
        app.untilTotal(143000)
        app.views("countDown")[0].performClick()
        app.untilTotal(98000)
        assertEquals(listOf(2), basket.items.map { it.count })
        app.views("countDown")[0].performClick()
        app.views("countDown")[0].performClick()
        app.until(what = "the empty basket") { views("menuButton").isNotEmpty() }
        assertTrue(basket.items.isEmpty())
    }

    @Test
    fun kitBeyondTheFreeOneShowsItsNameAndPrice() {
        // 840 ₽ of dishes give one free kit (stubs/server/data/dishes.json: one per 500 ₽, 20 ₽ each)
        openBasket().untilTotal(104000)
        app.views("countUp").last().performClick()
        app.untilTotal(106000).idle(1000)
        assertEquals("+20 ₽", (app.view("basket_available_kit_item_layout_2") as TextView).text.toString())
        assertTrue(app.views("total_view", "Набор приборов").isNotEmpty())
    }

    @Test
    fun loggedOutCheckoutGoesToLogin() {
        openBasket().untilTotal(104000)
        app.view("checkoutText").performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(context as android.app.Application).nextStartedActivity.component!!.className)
    }

    @Test
    fun basketIsKeptAcrossStartsAndEveryChangeIsAnnounced() {
        var announced = 0
        openBasket().untilTotal(104000)
        BasketChangeReceiver().register(app.current) { announced++ }
        app.views("countUp")[0].performClick()
        app.untilTotal(149000).until(what = "the saved basket") { LocalBasket(context).readBasket()?.items?.size == 2 }
        assertTrue(announced > 0)
        (context as T1lApplication).onCreate()
        assertEquals(listOf(2, 1), basket.items.map { it.count })
    }
}
