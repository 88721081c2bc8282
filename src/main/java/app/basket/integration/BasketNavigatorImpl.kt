/*
 * Implements BasketHost so that opening the basket starts BasketActivity with the given context.
 */
package app.basket.integration

import android.content.Context
import app.basket.BasketActivity2.BasketHost
import ru.t1l.feature.basket.ui.BasketActivity

class BasketNavigatorImpl : BasketHost {
    override fun onBasketOpen(context: Context) {
        BasketActivity.start(context)
    }
}
