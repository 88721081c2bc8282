/*
 * Implements the analytics interface by writing each call to Logcat at debug level, tagged with
 * the class's simple name, instead of sending it anywhere. Cart calls log only the item id, the
 * user calls log the phone, and `init` logs "config".
 */
package analytics2

import app.analytics2.AnalyticsLogger
import android.util.Log

class LoggingTracker : AnalyticsLogger {
    override fun logItemsAdded(item: AnalyticsLogger.LogItem, items: List<AnalyticsLogger.CartItem>, totalQuantity: Int, totalPrice: Int) {
        Log.d(LoggingTracker::class.java.simpleName, "logAddDishToCart: ${item.id}")
    }

    override fun logItemsRemoved(item: AnalyticsLogger.LogItem, items: List<AnalyticsLogger.CartItem>, totalQuantity: Int, totalPrice: Int) {
        Log.d(LoggingTracker::class.java.simpleName, "logRemoveDishFromCart: ${item.id}")
    }

    /**
     * Only the phone is logged here; the name is not.
     */
    override fun logEvent(name: String, phone: String) { Log.d(LoggingTracker::class.java.simpleName, "logUserUpdate phone: $phone") }
    override fun logSearch(phone: String) { Log.d(LoggingTracker::class.java.simpleName, "logUserRegister phone: $phone") }
    override fun logScreen(phone: String) { Log.d(LoggingTracker::class.java.simpleName, "logUserIdentify phone: $phone") }
    override fun init() { Log.d(LoggingTracker::class.java.simpleName, "config") }
}
