/*
 * Reads the activity intent's "static_page" extra, returning the text "null" when it is missing.
 */
package staticpage

import ru.t1l.feature.staticpage.ui.StaticPageActivity

class StaticPageArgReader {

    fun readStaticPageName(activity: StaticPageActivity): String {
        return activity.intent.getStringExtra("static_page") ?: "null"
    }
}
