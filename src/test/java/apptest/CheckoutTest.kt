package apptest

import app.basket2.BasketItem
import auth2.TokenType
import app.auth4.AuthToken as AuthTokens
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Test
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONObject
import android.webkit.WebView
import android.app.Activity
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.t1l.basket.OnlinePaymentActivity
import org.robolectric.annotation.Config
import ru.t1l.feature.basket.ui.BasketActivity
import ru.talrolor.T1lApplication
import ru.talrolor.main.MainActivity
import server.StubServer

/** The checkout form, placing an order and the payment hand-offs. */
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
    private fun login(): String {
        val temp = (graphql("mutation{phone(region:\"msk\",number:\"$phone\"){token}}")["phone"] as Map<*, *>)["token"] as String
        val t = graphql("mutation{auth(code:\"${server.lastSmsCode(phone)}\",noAds:false){token refresh mellelor(addBrandCode:true)}}", temp)["auth"] as Map<*, *>
        application.tokenStore.save(AuthTokens.create(t["token"] as String, TokenType.ACCESS, t["mellelor"] as String? ?: ""),
            AuthTokens.create(t["refresh"] as String, TokenType.REFRESH, ""))
        return t["token"] as String
    }

    /** The window of the sheet or dialog shown last. */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    private fun dish(id: Int, name: String, price: Int) =
        BasketItem(id, name, emptyList(), emptyList(), price, 1, "rolls", price, price, emptyList(), emptyList(), "d$id", "", 0, 0)

    private fun openCheckout(setup: (token: String) -> Unit = {}): AppRun {
        app.launch().untilOn(MainActivity::class.java, 30000)
        setup(login())
        application.basket.addItem(dish(101, "Филадельфия", 45000))
        application.basket.addItem(dish(102, "Калифорния", 39000))
        application.basket.addItem(dish(103, "Запечённый с лососем", 42000))
        BasketActivity.start(app.current)
        app.untilOn(BasketActivity::class.java)
        app.until(what = "checkout allowed") { views("checkoutText").firstOrNull()?.isEnabled == true }.tap("checkoutText")
        return app.idle(5000)
    }

    /** Name, takeaway from the restaurant on Tverskaya, flat and email: a form an order can be placed from. */
    private fun AppRun.fillTakeaway(): AppRun {
        type("cart_profile_layout_1", "Иван").also { it.tapText("Takeaway") }.idle(2000)
        return tap("cart_restaurant_layout_1", "На Тверской").type("cart_address_detail_layout_2", "12").type("cart_order_detail_layout_4", "ivan@example.com").idle(2000)
    }

    @Test
    fun onlineOrderOpensThePaymentPageAndUnpaidKeepsTheBasket() {
        openCheckout().fillTakeaway().tap("cart_order_button_layout_1").untilOn(OnlinePaymentActivity::class.java)
        val order = server.orders().last()
        assertEquals("wait", (order["status"] as Map<*, *>)["code"])
        app.back().untilOn(BasketActivity::class.java)
        app.idle(2000)
        assertEquals(3, application.basket.items.size)
    }

    @Test
    fun missingNameOrEmailShowsTheViewModelsMessageAndSendsNothing() {
        val placed = server.orders().size
        openCheckout().also { it.tapText("Takeaway") }.idle(2000).tap("cart_restaurant_layout_1", "На Тверской")
        app.type("cart_profile_layout_1", "").type("cart_address_detail_layout_2", "").tap("cart_order_button_layout_1")
        assertEquals("Не заполнено имя", ShadowToast.getTextOfLatestToast())
        app.type("cart_profile_layout_1", "Иван").tap("cart_order_button_layout_1")
        // Takeaway needs no flat, so the empty flat passes and the missing email is what stops the order.
        assertEquals("Не указан email", ShadowToast.getTextOfLatestToast())
        assertEquals(placed, server.orders().size)
    }

    /** An order that could not be sent leaves the order button ready for another try (its progress gone). */
    @Test
    fun unsentOrderLeavesTheButtonReadyForAnotherTry() {
        openCheckout().fillTakeaway()
        server.stop()
        try {
            app.tap("cart_order_button_layout_1")
                .until(what = "the send error") { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("Ошибка при отправке данных") }
            assertEquals(0, app.views("cart_order_button_layout_2").size)
        } finally {
            // a new server, which knows the user again as the other tests' servers do
            server = StubServer.start(PORT)
            login()
        }
    }

    /** A cash delivery placed through the server alone (the test's own setup): it saves the address to the user. */
    private fun saveAddress(token: String) = serverOrder(token, """{"items":[{"id":110,"count":1}],"delivery":{"type":"delivery","address":"Москва, Тверская улица, 7","lat":55.761,"lng":37.609,"flat":"12"},"client":{"name":"Иван"},"payment":{"type":"cash"}}""")

    private fun serverOrder(token: String, basket: String) = graphql("mutation{order(region:\"msk\",basket:${Gson().toJson(basket)}){id hash}}", token)["order"] as Map<*, *>

    /** A delivery to the saved address, paid by [method] picked in the method sheet. */
    private fun AppRun.deliveryPaidBy(method: String): AppRun {
        type("cart_profile_layout_1", "Иван").also { it.tapText("Москва, Тверская улица, 7") }.idle(2000)
        type("cart_address_detail_layout_2", "12").type("cart_order_detail_layout_4", "ivan@example.com").idle(2000)
        app.tapText("Новой картой")
        app.tapText(method, sheet())
        app.tapText("Continue", sheet())
        return idle(2000)
    }

    /** Cash: no payment step; the server holds the order as accepted, the app shows it created and clears the basket. */
    @Test
    fun cashOrderIsCreatedAndClearsTheBasket() {
        openCheckout(::saveAddress).deliveryPaidBy("Наличными курьеру")
        // A paid delivery (200 ₽) with no promo code: the summary's discount is the Филадельфия's own (520 → 450 ₽) alone.
        assertEquals("70 ₽", (app.view("cart_order_detail_layout_7") as android.widget.TextView).text.toString())
        app.tap("cart_order_button_layout_1").untilOn(MainActivity::class.java)
        app.until(what = "the order-created dialog") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(app.id("close_button"))?.isShown == true }
        val order = server.orders().last()
        assertEquals(listOf("cash", "accepted"), listOf(order["_paymentType"], (order["status"] as Map<*, *>)["code"]))
        assertEquals(0, application.basket.items.size)
    }

    /** An applied promo code shows its name and rouble amount as the calculation's discount line in the summary (promo codes work in Санкт-Петербург). */
    @Test
    fun appliedPromoCodeShowsItsDiscountLine() {
        // the app started again with Санкт-Петербург chosen
        (application as ru.talrolor.TestT1lApplication).run { storeRegion("spb", "Санкт-Петербург", "78120000000", 59.9386, 30.3141); onCreate() }
        openCheckout().type("cart_promo_code_layout_1", "SALE10").tap("cart_promo_code_layout_3")
        app.until(what = "the discount line") { views("cart_discounts_layout_1", "Скидка 10%").any { it.height > 0 } }
        app.view("cart_discounts_layout_2", "126 ₽")
    }

    /** The method sheet lists the user's saved card; deleting it removes it on the server and from the sheet. */
    @Test
    fun methodSheetListsSavedCardsAndDeletingOneRemovesItOnTheServer() {
        openCheckout { token ->
            val o = serverOrder(token, """{"items":[{"id":101,"count":1}],"delivery":{"type":"takeaway","restaurantId":3},"client":{"name":"Иван"},"payment":{"type":"online","saveCard":true}}""")
            URL("http://127.0.0.1:$PORT/pay/${o["id"]}?hash=${o["hash"]}&result=success").readText()
        }
        val card = "Картой " + (server.user(phone)["cards"] as List<*>).map { (it as Map<*, *>)["pan"] }.single()
        app.tapText("Новой картой")
        app.tapText("Править", sheet())
        app.tapText(card, sheet())
        sheet().findViewById<android.view.View>(app.id("positiveButton")).performClick()
        app.idle(2000)
        assertEquals(emptyList<Any>(), server.user(phone)["cards"])
        app.tapText("Новой картой")
        assertEquals(null, app.findText(card, sheet()))
        assertEquals(null, app.findText("Google Pay", sheet()))
    }

    /** The date and time picked for a later order go into the order sent. */
    @Test
    fun pickedDeliveryTimeGoesIntoTheOrder() {
        openCheckout().fillTakeaway()
        app.tapText("Later")
        val pickers = (app.current as FragmentActivity).supportFragmentManager.findFragmentById(app.id("container"))!!.childFragmentManager
        val msk = ZoneId.of("Europe/Moscow")
        val day = LocalDate.now(msk).plusDays(2)
        val local = day.atTime(12, 0).atZone(msk).withZoneSameInstant(ZoneId.systemDefault())
        (pickers.findFragmentByTag("date") as DatePickerDialog).apply { onDayOfMonthSelected(local.year, local.monthValue - 1, local.dayOfMonth) }
            .dialog!!.findViewById<android.view.View>(app.id("mdtp_ok")).performClick()
        app.settle()
        (pickers.findFragmentByTag("time") as TimePickerDialog).dialog!!.findViewById<android.view.View>(app.id("mdtp_ok")).performClick()
        app.idle(2000).tap("cart_order_button_layout_1").untilOn(OnlinePaymentActivity::class.java)
        val time = ((server.orders().last()["_basket"] as Map<*, *>)["delivery"] as Map<*, *>)["time"] as Number
        assertEquals(day, java.time.Instant.ofEpochSecond(time.toLong()).atZone(msk).toLocalDate())
    }

    /** The payment return link for the last order, as a browser or bank app opens it. */
    private fun returnLink(): AppRun {
        val o = server.orders().last()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("app-example://payment?order=${o["id"]}/${o["hash"]}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return app.idle(3000)
    }

    /** The return link reaches the payment screen, which asks the server: unpaid keeps the basket, paid clears it. */
    @Test
    fun paymentReturnLinkClearsTheBasketOnlyForAPaidStatus() {
        openCheckout().fillTakeaway().tap("cart_order_button_layout_1").untilOn(OnlinePaymentActivity::class.java)
        returnLink().until(what = "the basket page") { views("checkoutText").isNotEmpty() }
        assertEquals(3, application.basket.items.size)
        app.tap("checkoutText").idle(5000).fillTakeaway().tap("cart_order_button_layout_1").untilOn(OnlinePaymentActivity::class.java)
        server.setOrderStatus(server.orders().last()["id"] as String, "processing")
        returnLink().untilOn(MainActivity::class.java)
        assertEquals(0, application.basket.items.size)
    }

    /** SberPay: offered with the bank's app installed; the invoice goes to that app, and its return only recalculates. */
    @Test
    fun sberPayHandsTheInvoiceToTheBankAppAndItsReturnPaysNothing() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "ru.sberbankmobile" })
        openCheckout(::saveAddress).deliveryPaidBy("SberPay").tap("cart_order_button_layout_1").idle(2000)
        val order = server.orders().last()
        assertEquals("sberpay://invoicing/v2?operationType=app2App&bankInvoiceId=inv-${order["id"]}", app.external.last().dataString)
        shadowOf(app.current).receiveResult(app.external.last(), Activity.RESULT_OK, null)
        app.idle(3000).view("cart_order_button_layout_1")
        assertEquals(3, application.basket.items.size)
    }

    /** The payment page's own OK is no proof of payment; with the order unpaid on the server the basket stays. */
    @Test
    fun paymentPagesOkAloneDoesNotPay() {
        val checkout = openCheckout().fillTakeaway().current
        val page = app.tap("cart_order_button_layout_1").untilOn(OnlinePaymentActivity::class.java)
        val web = page.findViewById<WebView>(app.id("web_view"))
        shadowOf(web).webViewClient.onPageFinished(web, "app-example://payment?result=success")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        shadowOf(checkout).receiveResult(page.intent, Activity.RESULT_OK, null)
        app.until(what = "the basket page") { views("checkoutText").isNotEmpty() }
        assertEquals(3, application.basket.items.size)
    }

    @After
    fun walletNotReady() { PaymentsClient.ready = false }

    /** Google Pay: offered once the wallet is ready; the order's sum goes to the wallet, whose result alone pays nothing. */
    @Test
    fun googlePayHandsTheSumToTheWalletAndItsResultAlonePaysNothing() {
        PaymentsClient.ready = true
        openCheckout().fillTakeaway()
        app.tapText("Новой картой")
        app.tapText("Google Pay", sheet())
        app.tapText("Continue", sheet())
        app.idle(2000).tap("cart_order_button_layout_1").idle(2000)
        val order = server.orders().last()
        val sum = ((order["payment"] as Map<*, *>)["clientTotal"] as Number).toInt()
        assertEquals("%d.%02d".format(sum / 100, sum % 100), JSONObject(PaymentsClient.requests.last().json).getJSONObject("transactionInfo")["totalPrice"])
        // The wallet's OK comes back as a pending result, which Robolectric does not deliver: handed over here.
        shadowOf(app.current).callOnActivityResult(555, Activity.RESULT_OK, null)
        app.until(what = "the basket page") { views("checkoutText").isNotEmpty() }
        assertEquals(listOf("ready2pay", "wait"), listOf(order["_paymentType"], (server.orders().last()["status"] as Map<*, *>)["code"]))
        assertEquals(3, application.basket.items.size)
    }
}
