// Stand-in for AppMetrica's com.yandex.metrica.YandexMetrica (mobmetricalib is not served here).
// There is no AppMetrica backend: what the app reports is kept in lists a test can read.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.ecommerce.ECommerceEvent
import java.util.Collections

object YandexMetrica {
    /** One reported event: its name and its value (a JSON string or an attribute map), if any. */
    class Event(val name: String, val value: Any?) {
        override fun toString() = "Event($name, $value)"
    }

    /** The config of the last activate(), or null before it. */
    @Volatile
    var config: YandexMetricaConfig? = null
        private set

    /** The user profile id set last (null clears it). */
    @Volatile
    var userProfileId: String? = null
        private set

    /** Events, oldest first. */
    val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())

    /** E-commerce events sent through the main API, oldest first. */
    val eCommerceEvents: MutableList<ECommerceEvent> = Collections.synchronizedList(mutableListOf())

    private val reporters = mutableMapOf<String, Reporter>()

    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    fun enableActivityAutoTracking(application: Application) {}

    fun reportEvent(eventName: String) {
        events += Event(eventName, null)
    }

    fun reportEvent(eventName: String, jsonValue: String?) {
        events += Event(eventName, jsonValue)
    }

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        events += Event(eventName, attributes)
    }

    fun reportECommerce(event: ECommerceEvent) {
        eCommerceEvents += event
    }

    fun setUserProfileID(profileId: String?) {
        userProfileId = profileId
    }

    /** The reporter of an API key; the same one for every call with that key. */
    @Synchronized
    fun getReporter(context: Context, apiKey: String): IReporter = reporters.getOrPut(apiKey) { Reporter(apiKey) }

    /** A reporter keeps its own e-commerce events. */
    class Reporter(val apiKey: String) : IReporter {
        val eCommerceEvents: MutableList<ECommerceEvent> = Collections.synchronizedList(mutableListOf())

        override fun reportECommerce(event: ECommerceEvent) {
            eCommerceEvents += event
        }
    }
}
