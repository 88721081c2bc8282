package apptest

import api.factory.RegionPreferences
import app.data.region.GeoPoint
import app.data.region.Region
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import ru.talrolor.TestT1lApplication
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.t1l.feature.splashscreen.SplashScreenActivity
import ru.t1l.feature.update.presentation.ui.UpdateActivity
import ru.t1l.startbanner.ui.StartBannerFragment
import ru.talrolor.main.MainActivity
import server.StubServer

/** The first start (no region stored yet) lists the server's regions; a pick is stored and opens main. */
class FirstStartTest : AppTest() {
    @Test
    fun firstStartListsServerRegionsAndPickedRegionOpensMain() {
        app.launch().untilOn(RegionListActivity::class.java, 30000)
        app.until(what = "the server's regions") { views("tv_locations").size == 2 }
        assertTrue(app.views("region_fragment_layout_3").isEmpty() && app.views("retryButton").isEmpty())
        app.tap("tv_locations", "Москва").untilOn(MainActivity::class.java)
        val stored = RegionPreferences(context)
        assertTrue(stored.isValid)
        assertEquals("msk", stored.region.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun firstStart() { TestT1lApplication.firstStart = true }
        @AfterClass @JvmStatic fun laterStarts() { TestT1lApplication.firstStart = false }
    }
}

/** Later starts (a region stored), the start banner, the update prompt, the splash retry. */
class StartTest : AppTest() {

    @Test
    fun storedRegionGoesStraightToMain() {
        app.launch().untilOn(MainActivity::class.java, 30000)
        assertTrue(app.views("tv_locations").isEmpty())
    }

    @Test
    fun startBannerIsShownForItsDurationThenTheNextScreen() {
        app.launch().until(30000, "the start banner") {
            (current as? SplashScreenActivity)?.supportFragmentManager?.fragments?.any { it is StartBannerFragment } == true
        }
        assertTrue(app.view("primaryIcon").isShown)
        app.untilOn(MainActivity::class.java, 5000)
    }

    @Test
    fun neededUpdateIsOfferedAndContinueGoesOn() {
        server.setNeedUpdate(true, "9.9.9")
        app.launch().untilOn(UpdateActivity::class.java, 30000)
        app.tap("updateButton")
        assertTrue(app.external.single().dataString!!.startsWith("https://play.google.com/"))
        app.tap("continueButton").untilOn(MainActivity::class.java)
    }

    @Test
    fun failedRegionCallOffersRetryOnTheSplash() {
        server.stop()
        app.launch().until(30000, "the retry snackbar") { views("snackbar_action").isNotEmpty() }
        server = StubServer.start(PORT)
        app.tap("snackbar_action").untilOn(MainActivity::class.java, 30000)
    }

    @Test
    fun regionWithoutBoundsKeepsNoneOfTheLastRegionsBounds() {
        val spb = Region("spb", "Санкт-Петербург", "+78120000000", 59.9, 30.3,
            Region.Bounds(GeoPoint(59.8, 30.1), GeoPoint(60.1, 30.6)), Region.Settings(false), "spb")
        RegionPreferences(context).apply { setRegion(spb); setRegion(spb.copy(bounds = null)) }
        assertNull(RegionPreferences(context).region.bounds)
    }
}
