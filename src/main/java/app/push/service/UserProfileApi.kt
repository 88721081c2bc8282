package app.push.service

import app.push.model.PushUserProfile

/**
 * Ties this installation to a user (by phone) at the push service, or unties it on logout.
 */
interface UserProfileApi {
    fun fetchUserProfile(
        dimCode: String,
        installationId: String,
        onSuccess: (PushUserProfile?) -> Unit,
        onError: (Throwable?) -> Unit
    )

    fun unregisterInstallation(onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit)
}
