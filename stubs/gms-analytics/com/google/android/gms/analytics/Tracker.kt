// Stand-in for Google Analytics for Android's com.google.android.gms.analytics.Tracker
// (play-services-analytics is not served here). There is no analytics backend: each hit sent is
// kept in a list a test can read.
package com.google.android.gms.analytics

import java.util.Collections

class Tracker {
    val hits: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())

    fun send(params: Map<String, String>) {
        hits += params
    }
}
