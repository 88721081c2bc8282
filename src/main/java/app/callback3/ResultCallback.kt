package app.callback3

import app.repeatorder.OrderList

interface ResultCallback {
    /**
     * The result is typed Object, so callers must cast it themselves.
     */
    suspend fun invoke2(orderId: Long, code: String): OrderList
}
