package app.login2

import ru.t1l.feature.login.ui.code.CodeFragment

/**
 * Helper class for CodeFragment operations.
 */
class CodeFragmentHelper {

    /**
     * Reads the flag from the fragment's navigation arguments.
     */
    fun isCodeAvailable(fragment: CodeFragment): Boolean {
        // The value comes only from the navigation arguments, not from the intent.
        return fragment.navArgs.noAds
    }

    /**
     * Extracts the referrer link from the activity intent.
     */
    fun getReferrerLink(fragment: CodeFragment): String? {
        // This key must match the one read in LoginReferrerReader.
        return fragment.requireActivity().intent.getStringExtra("ru.t1l.feature.login.referrer_link")
    }
}
