/*
 * Returns the referrer link extra from the fragment's activity intent, or null when it is absent.
 */
package app.login2

import ru.t1l.feature.login.ui.phone.AuthFragment

class LoginReferrerReader {

    fun getReferrerLink(fragment: AuthFragment): String? {
        return fragment.requireActivity().intent.getStringExtra("ru.t1l.feature.login.referrer_link")
    }
}
