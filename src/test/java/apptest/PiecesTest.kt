package apptest

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import api.factory.RegionPreferences
import org.junit.Test
import ru.t1l.feature.dishlist.DishListActivity
import ru.talrolor.main.MainActivity

/** Screens the DI pieces inject and the app reaches. */
class PiecesTest : AppTest() {

    @Test
    fun dishListShowsTheEngineeringWarning() {
        app.launch().untilOn(MainActivity::class.java, 30000)
        app.until(what = "the menu") { views("menu_phone_item_3", "Роллы").isNotEmpty() }
        server.setEngineeringMode(RegionPreferences(context).region.id, "warning", "Технические работы")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        app.views("placeholder_view")[1].performClick()
        app.untilOn(DishListActivity::class.java)
        app.until(what = "the warning") { views("warningView", "Технические работы").isNotEmpty() }
    }
}
