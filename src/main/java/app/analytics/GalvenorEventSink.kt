/*
 * Reports each menu index change to the tracker as a viewed category, sent as text.
 */
package app.analytics

import menu.IndexListener
import galvenor.tracking.GalvenorTracker

class GalvenorEventSink(
    private val galvenorAnalytics: GalvenorTracker
): IndexListener {
    override fun onIndexChanged(index: Int) {
        galvenorAnalytics.trackViewCategory(index.toString())
    }
}
