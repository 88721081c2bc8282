package apptest

import android.content.Intent
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ollis.R
import ru.t1l.feature.staticpage.ui.StaticPageActivity
import ru.t1l.info.AdditionalInfoActivity
import ru.talrolor.main.MainActivity

/** The info screen, about, the static pages and the delivery conditions. */
class InfoTest : AppTest() {

    private fun openInfo() {
        app.launch().untilOn(MainActivity::class.java, 30000)
        app.drawer(context.getString(R.string.nav_menu_info))
        app.until(what = "the info screen") { views("phone_text").isNotEmpty() }
    }

    @Test
    fun infoDialsTheRegionPhone() {
        openInfo()
        app.tap("phone_text")
        val dial = app.external.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number dialled is the region's phone as the screen shows it.
        assertEquals((app.view("info_phone_layout_1") as android.widget.TextView).text.toString(), dial.data!!.schemeSpecificPart)
    }

    @Test
    fun infoOpensTheServersStaticPage() {
        openInfo()
        app.tap("info_item_text_1", context.getString(R.string.info_about_company))
            .untilOn(StaticPageActivity::class.java)
        app.until(what = "the page text") { "10:00" in dump() }
    }

    @Test
    fun deliveryConditionsShowTheRegionsPriceAndTime() {
        openInfo()
        app.tap("info_item_text_1", context.getString(R.string.info_delivery_conditions)).untilOn(AdditionalInfoActivity::class.java)
        // Moscow: minimum price 900, delivery time 75 (stubs/server/data/regions.json).
        app.until(what = "the conditions") { views("badge", "900").isNotEmpty() && views("badge", "75").isNotEmpty() }
        // the first condition is the minimum price, the second the time
        assertEquals(listOf("900", "75"), app.views("badge").take(2).map { (it as android.widget.TextView).text.toString() })
        assertTrue(app.views("error_layout_1").isEmpty())
    }

    @Test
    fun aboutShowsTheVersionAndMailsTheContact() {
        openInfo()
        app.tap("info_item_text_1", context.getString(R.string.info_about)).untilOn(AdditionalInfoActivity::class.java)
        app.until(what = "the about rows") { "5.15.14" in dump() }
        val rows = app.current.findViewById<ListView>(app.id("listView"))
        rows.performItemClick(null, rows.count - 1, 0)
        app.settle()
        val mail = app.external.last()
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals(Intent.ACTION_SENDTO, (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }
}
