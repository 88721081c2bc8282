/*
 * Reads the fragment's link argument, or an empty string when it is absent.
 */
package app.cyroria

import ru.t1l.feature.ogon.presentation.OgonFragment

class OgonLinkReader {
    fun readLink(fragment: OgonFragment): String {
        return fragment.arguments?.getString("ru.t1l.feature.ogon.link", "") ?: ""
    }
}
