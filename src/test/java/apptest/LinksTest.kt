package apptest

import android.content.Intent
import android.net.Uri
import android.os.Looper
import api.factory.RegionPreferences
import org.junit.Test
import android.app.Activity
import android.app.Application
import org.robolectric.android.controller.ActivityController
import app.di3.AppModule
import app.retry.Retrier
import com.apollographql.apollo.ApolloClient
import org.junit.Assert.assertEquals
import region.data.RegionRepositoryImpl
import app.regions.RegionRepository as RegionSource
import ru.t1l.feature.dishlist.DishListActivity
import org.robolectric.Shadows.shadowOf
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.talrolor.main.MainActivity
import java.time.Duration

/** Deep links, in-app links, the engineering-mode banner. */
class LinksTest : AppTest() {

    /** The first start up to the main screen (Санкт-Петербург picked if the region list comes); the region's id. */
    private fun start(): String {
        app.launch().until(30000) { current is MainActivity || views("tv_locations").size == 2 }
        if (app.current is RegionListActivity) app.tap("tv_locations", "Санкт-Петербург")
        app.untilOn(MainActivity::class.java)
        return RegionPreferences(context).region.id
    }

    /** A link from outside (browser, mail) reaches the app as a VIEW intent. */
    private fun open(link: String): AppRun {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return app.idle(300)
    }

    /** An activity the app shows (AppRun's current is the last started; a link puts MainActivity beneath its target). */
    private fun <A : Activity> AppRun.reached(cls: Class<A>): A {
        @Suppress("UNCHECKED_CAST")
        val shown = { (AppRun::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(this)
            as List<ActivityController<*>>).map { it.get() }.filter { cls.isInstance(it) && !it.isFinishing } }
        until(what = cls.simpleName) { shown().isNotEmpty() }
        return cls.cast(shown().last())!!
    }

    private fun fiveMinutes() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))

    @Test
    fun linkWithAnotherRegionsDomainSwitchesTheRegion() {
        val other = if (start() == "msk") "spb" else "msk"
        open("http://127.0.0.1:18080/$other.stub.local/actions")
            .until(what = "the region switch") { RegionPreferences(context).region.id == other }
            .untilOn(MainActivity::class.java)
    }

    @Test
    fun engineeringModeIsPolledEveryFiveMinutes() {
        val region = start()
        server.setEngineeringMode(region, "warning", "Технические работы")
        fiveMinutes()
        app.until(what = "the warning") { views("warningView", "Технические работы").isNotEmpty() }
        server.setEngineeringMode(region, "normal", "")
        fiveMinutes()
        app.until(what = "the warning hidden") { views("warningView").isEmpty() }
    }

    @Test
    fun categoryLinkOpensTheDishList() {
        start()
        val list = open("http://127.0.0.1:18080/rolls").reached(DishListActivity::class.java)
        assertEquals("rolls", list.intent.getStringExtra("cat_url"))
    }

    /** Links as the app opens them: mail goes to a mail app, other sites to the browser, own links to ParseLinkActivity. */
    @Test
    fun linkOpenerSendsMailAndOtherSitesOutAndOwnLinksIn() {
        start()
        val activity = app.current
        val regions = RegionRepositoryImpl(Retrier(), RegionPreferences(context),
            RegionSource(ApolloClient.builder().serverUrl("http://127.0.0.1:18080/graphql").build()))
        val opener = AppModule(context).provideDeepLinkHandler(context, "http://127.0.0.1:18080", regions)
        for (link in listOf("mailto:help@example.org", "https://other.example/x", "http://127.0.0.1:18080/cart", "{region}/delivery"))
            opener.openLink(activity, link)
        val started = generateSequence { shadowOf(context as Application).nextStartedActivity }.toList().reversed()
        assertEquals(Intent.ACTION_SENDTO, (started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        assertEquals("https://other.example/x", started[1].dataString)
        assertEquals(listOf("http://127.0.0.1:18080/cart", "http://127.0.0.1:18080/${regions.region.id}/delivery"),
            started.drop(2).map { it.getStringExtra("parse_url") })
    }
}
