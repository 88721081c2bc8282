package apptest

import app.basket2.BasketItem
import auth2.TokenType
import app.auth4.AuthToken as AuthTokens
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import ru.t1l.basket.OnlinePaymentActivity
import org.robolectric.annotation.Config
import ru.t1l.feature.basket.ui.BasketActivity
import ru.talrolor.T1lApplication
import ru.talrolor.main.MainActivity

/** J20-J27: the checkout form, placing an order and the payment hand-offs. */
@Config(qualifiers = "w400dp-h4000dp")
class CheckoutTest : AppTest() {

    private val application get() = context as T1lApplication
    private val phone = "79990001122"

    private fun graphql(query: String, token: String? = null): Map<*, *> {
        val c = URL("http://127.0.0.1:$PORT/graphql").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(Gson().toJson(mapOf("query" to query)).toByteArray()) }
        return (Gson().fromJson(c.inputStream.reader(), Map::class.java)["data"] as Map<*, *>)
    }

    /** Logs in through the server's phone and code operations and stores the tokens as the app does. */
    private fun login() {
        val temp = (graphql("mutation{phone(region:\"msk\",number:\"$phone\"){token}}")["phone"] as Map<*, *>)["token"] as String
        val t = graphql("mutation{auth(code:\"${server.lastSmsCode(phone)}\",noAds:false){token refresh mellelor(addBrandCode:true)}}", temp)["auth"] as Map<*, *>
        application.tokenStore.save(AuthTokens.create(t["token"] as String, TokenType.ACCESS, t["mellelor"] as String? ?: ""),
            AuthTokens.create(t["refresh"] as String, TokenType.REFRESH, ""))
    }

    /** Clicks the shown text (a row or toggle without an id of its own). */
    private fun tapText(text: String) {
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString() == text && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(app.current.window.decorView)
        while (v != null && !v.isClickable) v = v.parent as? android.view.View
        v!!.performClick(); app.settle()
    }

    private fun dish(id: Int, name: String, price: Int) =
        BasketItem(id, name, emptyList(), emptyList(), price, 1, "rolls", price, price, emptyList(), emptyList(), "d$id", "", 0, 0)

    private fun openCheckout(): AppRun {
        app.launch().untilOn(MainActivity::class.java, 30000)
        login()
        application.basket.addItem(dish(101, "Филадельфия", 45000))
        application.basket.addItem(dish(102, "Калифорния", 39000))
        BasketActivity.start(app.current)
        app.untilOn(BasketActivity::class.java)
        app.until(what = "checkout allowed") { views("checkoutText").firstOrNull()?.isEnabled == true }.tap("checkoutText")
        return app.idle(5000)
    }

    @Test
    fun onlineOrderOpensThePaymentPageAndUnpaidKeepsTheBasket() {
        openCheckout().type("cart_profile_layout_1", "Иван").also { tapText("Takeaway") }.idle(2000)
        app.tap("cart_restaurant_layout_1", "На Тверской").type("cart_address_detail_layout_2", "12").type("cart_order_detail_layout_4", "ivan@example.com").idle(2000)
        app.tap("cart_order_button_layout_1").untilOn(OnlinePaymentActivity::class.java)
        val order = server.orders().last()
        assertEquals("wait", (order["status"] as Map<*, *>)["code"])
        app.back().untilOn(BasketActivity::class.java)
        app.idle(2000)
        assertEquals(2, application.basket.items.size)
    }

    @Test
    fun missingNameOrFlatShowsTheViewModelsMessageAndSendsNothing() {
        val placed = server.orders().size
        openCheckout().also { tapText("Takeaway") }.idle(2000).tap("cart_restaurant_layout_1", "На Тверской")
        app.type("cart_profile_layout_1", "").tap("cart_order_button_layout_1")
        assertEquals("Не заполнено имя", ShadowToast.getTextOfLatestToast())
        app.type("cart_profile_layout_1", "Иван").tap("cart_order_button_layout_1")
        assertEquals("Не указана квартира", ShadowToast.getTextOfLatestToast())
        assertEquals(placed, server.orders().size)
    }
}
