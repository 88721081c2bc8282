// Stand-in for the Exponea SDK's com.exponea.sdk.Exponea (com.exponea.sdk:sdk is not served
// here). There is no Exponea backend: events, customers and push tokens are kept in lists a test
// can read, and no notification is shown.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.PropertiesList
import java.util.Collections

object Exponea {
    /** One tracked event: its type, properties and timestamp (null: now). */
    class Event(val eventType: String?, val properties: PropertiesList, val timestamp: Double?) {
        override fun toString() = "Event($eventType, $properties)"
    }

    /** One identifyCustomer call. */
    class Identification(val customerIds: CustomerIds, val properties: PropertiesList)

    /** The configuration of init(), or null before it. */
    @Volatile
    var configuration: ExponeaConfiguration? = null
        private set

    val isInitialized: Boolean
        get() = configuration != null

    val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())
    val identifications: MutableList<Identification> = Collections.synchronizedList(mutableListOf())
    val pushTokens: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Data of the push messages offered to handleRemoteMessage. */
    val remoteMessages: MutableList<Map<String, String>?> = Collections.synchronizedList(mutableListOf())

    fun init(context: Context, configuration: ExponeaConfiguration) {
        this.configuration = configuration
    }

    fun trackEvent(properties: PropertiesList, timestamp: Double? = null, eventType: String?) {
        events += Event(eventType, properties, timestamp)
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        identifications += Identification(customerIds, properties)
    }

    fun trackPushToken(token: String) {
        pushTokens += token
    }

    /**
     * Keeps the message's data. This stand-in shows no notification, so it handles none and
     * answers false.
     */
    fun handleRemoteMessage(context: Context, messageData: Map<String, String>?, manager: NotificationManager): Boolean {
        remoteMessages += messageData
        return false
    }
}
