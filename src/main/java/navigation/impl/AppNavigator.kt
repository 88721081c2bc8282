/*
 * Navigation callbacks that open the search screen on attach and the basket screen on
 * onBasketOpen, both from the given context.
 */
package navigation.impl

import android.content.Context
import app.ui.setup.SetupCallbacks
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.search.presentation.SearchActivity

class AppNavigator : SetupCallbacks {

    override fun attach(context: Context) {
        val intent = SearchActivity.createIntent(context)
        context.startActivity(intent)
    }

    override fun onBasketOpen(context: Context) {
        BasketActivity.Launcher.start(context)
    }
}
