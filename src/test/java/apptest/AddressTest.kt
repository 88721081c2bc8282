package apptest

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import android.Manifest
import android.location.Location
import android.location.LocationManager
import app.dispatch.Coordinates
import app.location.LocationProvider
import org.robolectric.Shadows.shadowOf
import ru.ollis.R
import ru.talrolor.main.MainActivity
import org.robolectric.RuntimeEnvironment

/** J45: the restaurant map; J46: my location. */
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
    fun locationIsReportedOnlyOnceATestSetsAPoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = context.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val got = ArrayList<Coordinates>()
        LocationProvider(context).requestLocation { got.add(it) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<Coordinates>(), got)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.62 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(Coordinates(55.75, 37.62)), got)
    }
}
