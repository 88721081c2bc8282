/*
 * Holds a billing client, a Handler that posts to the main looper unless one is passed, and a
 * listener set.
 */
package billing.connection

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient

class BillingLibraryConnectionHolder(
    private val billingClient: BillingClient,
    private val mainHandler: Handler = Handler(Looper.getMainLooper()),
) {

    private val listeners = mutableSetOf<Any>()
}
