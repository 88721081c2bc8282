/*
 * Implements Launcher by starting PageActionActivity with only the action's url; no other part of
 * the Action reaches the screen.
 */
package app.action2

import android.content.Context
import app.action.Action
import listeners.Launcher
import ru.t1l.feature.action.ui.PageActionActivity

// Открывает PageActionActivity для переданного действия

class ActionRouter : Launcher {

    override fun launch(context: Context, action: Action) {
        PageActionActivity.start(context, action.url)
    }

}
