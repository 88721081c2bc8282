// Stand-in for Google Analytics for Android's com.google.android.gms.analytics.HitBuilders
// (play-services-analytics is not served here): an event hit as a parameter map.
package com.google.android.gms.analytics

class HitBuilders {
    class EventBuilder(category: String, action: String) {
        private val params = linkedMapOf("&t" to "event", "&ec" to category, "&ea" to action)

        fun setCustomDimension(index: Int, dimension: String): EventBuilder = apply { params["&cd$index"] = dimension }

        fun build(): Map<String, String> = HashMap(params)
    }
}
