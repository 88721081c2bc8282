package app.profilestate

/**
 * Outcome of changing the invitation link: saved (Empty), refused with a message, or the session
 * was lost.
 */
sealed class ProfileViewState {
    object Empty : ProfileViewState()
    data class Error(val message: String) : ProfileViewState()
    object Unauthorized : ProfileViewState()
}
