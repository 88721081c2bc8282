/*
 * Reads the parse URL from a ParseLinkFragment's arguments, returning an empty string when it is
 * absent.
 */
package app.links

import ru.t1l.feature.links.presentation.ParseLinkFragment

class ParseLinkArguments {

    fun readParseUrl(fragment: ParseLinkFragment): String {
        return fragment.arguments?.getString("parse_fragment_url").orEmpty()
    }

}
