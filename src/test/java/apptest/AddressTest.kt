package apptest

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest
import android.location.Location
import android.location.LocationManager
import org.robolectric.Shadows.shadowOf
import ru.ollis.R
import ru.talrolor.main.MainActivity
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import app.di3.AppComponentHolder
import app.home.adapter.MixedListAdapter
import com.yandex.mapkit.geometry.Point
import ru.t1l.feature.addressmap.presentation.AddressMapActivity
import ru.talrolor.T1lApplication

/** Address search, the address map, a saved address, the restaurant map and my location. */
class AddressTest : AppTest() {

    @Test
    fun drawerRestaurantsShowsTheServersRestaurantsAndTheTappedOnesCard() {
        app.launch().untilOn(MainActivity::class.java, 30000)
        app.drawer(context.getString(R.string.nav_menu_restaurants))
        app.until(what = "the map") { views("mapview").any { it.isShown } }
        val map = app.view("mapview") as MapView
        val marks = map.map.mapObjects.placemarks()
        // Moscow's one restaurant on the server.
        assertEquals(listOf(55.7640 to 37.6060), marks.map { it.geometry.latitude to it.geometry.longitude })
        val (x, y) = map.worldToScreen(marks[0].geometry).toList()
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val card = marks[0].view.view
        assertEquals("На Тверской", card.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("10:00–23:00", card.findViewById<TextView>(R.id.subtitleView).text.toString())
    }

    @Test
    fun myLocationMovesTheMapToTheDevicesFixOnceThereIsOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = context.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val map = openMap()
        app.find(android.widget.Button::class.java) { it.text == context.getString(R.string.address_map_location) }!!.performClick()
        app.idle(1000)
        assertEquals(55.7558 to 37.6173, map.map.cameraPosition.target.let { it.latitude to it.longitude })
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.7630; longitude = 37.6070 })
        app.until(what = "the fix's house") { views("addressText", "Тверская улица, 13\n").isNotEmpty() }
    }

    private fun menu() = app.also { it.untilOn(MainActivity::class.java, 30000) }
        .until(what = "the address strip") { find(RecyclerView::class.java) { it.adapter is MixedListAdapter && it.childCount > 0 } != null }

    /** From the menu's "new address" button to the address map; its map view. */
    private fun openMap(): MapView {
        app.launch()
        menu()
        app.find(RecyclerView::class.java) { it.adapter is MixedListAdapter }!!.getChildAt(0).performClick()
        app.untilOn(AddressMapActivity::class.java)
        // The camera starts at the region's centre, whose nearest house is looked up first.
        return app.until(what = "the centre's house") { views("addressText", "Тверская улица, 1\n").isNotEmpty() }.let { it.find(MapView::class.java)!! }
    }

    /** Drags the map the way a finger does until [to] is under the centre; waits for the lookup. */
    private fun drag(map: MapView, to: Point, text: String) {
        val (x, y) = map.worldToScreen(to).toList()
        val cx = map.width / 2f; val cy = map.height / 2f
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, cx, cy, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, cx, cy, 0))
        app.until(what = text) { views("addressText", text).isNotEmpty() }
    }

    @Test
    fun newAddressOpensMapAtRegionCentreAndACameraPointShowsItsHouseAndDeliveryTime() {
        val map = openMap()
        val at = map.map.cameraPosition.target
        assertEquals(55.7558 to 37.6173, at.latitude to at.longitude)
        drag(map, Point(55.7612, 37.6088), "Тверская улица, 7\n" + context.getString(R.string.address_map_time, 75))
    }

    @Test
    fun savedAddressShowsInTheMenuStripAndStaysAfterARestart() {
        drag(openMap(), Point(55.7612, 37.6088), "Тверская улица, 7\n")
        app.tap("saveButton")
        menu().until(what = "the saved address") { views("address_item_1", "Тверская улица, 7").isNotEmpty() }
        // A restart: a new graph (new order data and address store) over the same stored preferences.
        app.current.finishAffinity()
        (context as T1lApplication).let { AppComponentHolder.init(it); AppComponentHolder.component().inject(it) }
        app.launch()
        menu().until(what = "the address after a restart") { views("address_item_1", "Тверская улица, 7").isNotEmpty() }
    }

    @Test
    fun searchFindsAStreetByPartOfItsNameAndOnlyAPickedHouseMovesTheMapThere() {
        val map = openMap()
        app.tap("searchButton")
        val sheet = (app.current as AddressMapActivity).supportFragmentManager.findFragmentByTag("address_search")!!
        val list = sheet.requireView().findViewById<RecyclerView>(app.id("search_address_2"))
        fun rows(query: String): List<TextView> {
            sheet.requireView().findViewById<TextView>(app.id("search_address_1")).text = query
            app.until(what = "the suggestions") { list.childCount > 0 }
            return (0 until list.childCount).map { list.getChildAt(it) as TextView }
        }
        assertEquals(listOf("Москва, Тверская улица", "Москва, Тверская улица, 1", "Москва, Тверская улица, 7", "Москва, Тверская улица, 13"),
            rows("верс").map { it.text.toString() })
        // A street without a house resolves to nothing: the sheet stays and the map keeps its point.
        rows("верс")[0].performClick()
        app.idle(1000)
        assertTrue(sheet.isAdded && app.views("addressText", "Тверская улица, 1\n").isNotEmpty())
        rows("верс")[2].performClick()
        app.until(what = "the picked house") { views("addressText", "Тверская улица, 7\n").isNotEmpty() }
        assertEquals(55.7610 to 37.6090, map.map.cameraPosition.target.let { it.latitude to it.longitude })
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aPointInAnotherRegionShowsTheWrongRegionState() {
        drag(openMap(), Point(59.9357, 30.3260), context.getString(R.string.address_map_wrong_region))
        assertEquals(false, app.view("saveButton").isEnabled)
    }

    @Test
    fun anotherRegionPickedFromTheMapMovesItToThatRegionsCentre() {
        val map = openMap()
        val mapScreen = app.current
        app.tap("regionButton")
        val regions = app.untilOn(ru.t1l.feature.region.presentation.RegionListActivity::class.java)
        app.until(what = "the regions") { views("tv_locations").size == 2 }
        app.tap("tv_locations", "Санкт-Петербург").until(what = "the map again") { current === mapScreen }
        // The region list's result, as the system hands it back to the screen that asked for it.
        shadowOf(mapScreen).receiveResult(regions.intent, android.app.Activity.RESULT_OK, null)
        app.until(what = "the new region's house") { views("addressText", "Невский проспект, 1\n").isNotEmpty() }
        assertEquals(59.9386 to 30.3141, map.map.cameraPosition.target.let { it.latitude to it.longitude })
    }
}
