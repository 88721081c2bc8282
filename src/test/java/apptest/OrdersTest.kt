package apptest

import android.widget.TextView
import app.basket2.BasketItem
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ollis.R
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.profile.ui.ProfileActivity
import ru.talrolor.T1lApplication

/** Order history and detail, and repeating an order: the profile's orders tab over the user's orders on the server. */
class OrdersTest : LoginSteps() {

    private val basket get() = (context as T1lApplication).basket

    /** The user's Moscow orders as the server holds them, newest first. */
    private fun serverOrders() = server.orders().filter { it["_phone"] == phone && it["_region"] == "msk" }.reversed()

    private fun openOrders() {
        login()
        app.drawer(context.getString(R.string.empty_name))
        app.untilOn(ProfileActivity::class.java)
        app.until(what = "the tabs") { views("buttons_panel_3").isNotEmpty() || views("two_buttons_panel_2").isNotEmpty() }
        app.tap(if (app.views("buttons_panel_3").isNotEmpty()) "buttons_panel_3" else "two_buttons_panel_2")
        app.until(what = "the orders") { views("subtitleView").size == 2 }
    }

    private fun texts(id: String) = app.views(id).map { (it as TextView).text.toString() }

    @Test
    fun historyListsTheUsersOrdersAndOpensOneWithItsDishesToRepeat() {
        openOrders()
        val orders = serverOrders()
        assertEquals(orders.map { "№ ${it["id"]}" }, texts("subtitleView").map { it.substringBefore("   ") })
        app.tap("subtitleView", "№ ${orders[1]["id"]}")
        app.until(what = "the order's dishes") { views("nameView").isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val items = orders[1]["items"] as List<Map<String, Any?>>
        assertEquals(items.map { (it["dish"] as Map<*, *>)["name"] }, texts("nameView"))
        assertEquals(items.map { it["count"].toString() }, texts("countView"))
        app.tap("profile_order_fragment_layout_9")
        app.untilOn(BasketActivity::class.java)
        assertEquals(listOf(101 to 2, 107 to 1), basket.items.map { it.id to it.count })
    }

    @Test
    fun repeatFillsTheBasketWithTheOrdersDishesOnly() {
        openOrders()
        basket.addItem(BasketItem(102, "Калифорния", emptyList(), emptyList(), 39000, 1, "rolls", 39000, 39000, emptyList(), emptyList(), "d102", "", 0, 0))
        app.views("actionView")[1].performClick()
        app.untilOn(BasketActivity::class.java)
        assertEquals(listOf(101 to 2, 107 to 1), basket.items.map { it.id to it.count })
        val roll = basket.items[0] as BasketItem
        assertEquals(listOf(501 to 1), roll.toppings.map { it.id to it.count })
        assertEquals(listOf(3), roll.removedIngredients.map { it.id })
    }
}
