package apptest

import android.content.Intent
import android.net.Uri
import android.os.Looper
import api.factory.RegionPreferences
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.talrolor.main.MainActivity
import java.time.Duration

/** J06-J09, J54: deep links, in-app links, the engineering-mode banner. */
class LinksTest : AppTest() {

    /** The first start in Санкт-Петербург: the default region, or picked if the region list comes. */
    private fun startInSpb() {
        app.launch().until(30000) { current is MainActivity || views("tv_locations").size == 2 }
        if (app.current is RegionListActivity) app.tap("tv_locations", "Санкт-Петербург")
        app.untilOn(MainActivity::class.java)
    }

    /** A link from outside (browser, mail) reaches the app as a VIEW intent. */
    private fun open(link: String): AppRun {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return app.idle(300)
    }

    private fun fiveMinutes() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))

    @Test
    fun linkWithAnotherRegionsDomainSwitchesTheRegion() {
        startInSpb()
        open("http://127.0.0.1:18080/msk.stub.local/actions")
            .until(what = "the region switch") { RegionPreferences(context).region.id == "msk" }
            .untilOn(MainActivity::class.java)
    }

    @Test
    fun engineeringModeIsPolledEveryFiveMinutes() {
        startInSpb()
        server.setEngineeringMode("spb", "warning", "Технические работы")
        fiveMinutes()
        app.until(what = "the warning") { views("warningView", "Технические работы").isNotEmpty() }
        server.setEngineeringMode("spb", "normal", "")
        fiveMinutes()
        app.until(what = "the warning hidden") { views("warningView").isEmpty() }
    }
}
