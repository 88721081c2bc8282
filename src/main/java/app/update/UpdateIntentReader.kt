/*
 * Reads update parameters from the activity's launch intent; a missing need_update flag reads as
 * false and a missing version as an empty string.
 */
package app.update

import ru.t1l.feature.update.presentation.ui.UpdateActivity

class UpdateIntentReader {
    fun needsUpdate(activity: UpdateActivity) =
            activity.intent.getBooleanExtra("need_update", false)

    fun readVersion(activity: UpdateActivity) =
            activity.intent.getStringExtra("version").orEmpty()
}
