// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics: its 2020-21
// closure brings firebase-iid, whose classes clash with firebase-messaging 22 here). There is no
// analytics backend: each event is kept in a list a test can read and goes to the debug log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** Logged events, oldest first: name and parameters. */
    val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
        Log.d("FirebaseAnalytics", "event $name ${params?.keySet()?.associateWith { params.get(it) }}")
    }

    object Event {
        const val ADD_TO_CART = "add_to_cart"
        const val PURCHASE = "purchase"
    }

    object Param {
        const val COUPON = "coupon"
        const val CURRENCY = "currency"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val SHIPPING = "shipping"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
