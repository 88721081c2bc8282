package apptest

import android.content.Intent
import android.net.Uri
import org.junit.Test
import ru.t1l.feature.dishlist.DishListActivity

/** J06-J09, J54: deep links, in-app links, the engineering-mode banner. */
class LinksTest : AppTest() {

    private fun storeMoscow() = storeRegion("msk", "Москва", "74950000000", 55.7558, 37.6173)

    /** A link from outside (browser, mail) reaches the app as a VIEW intent. */
    private fun open(link: String): AppRun {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return app.idle(300)
    }

    @Test
    fun categoryLinkOpensTheDishList() {
        storeMoscow()
        val list = open("https://brandone.example/rolls").untilOn(DishListActivity::class.java)
        println(list.intent.extras)
    }
}
