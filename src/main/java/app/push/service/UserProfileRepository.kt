/*
 * Sends user profile updates and logouts to the API server, each wrapped in a BackgroundTask whose
 * outcome reaches the caller's callbacks. Both requests take the device id from
 * settings.getInstallationId(), and the profile call maps the server's reply through
 * UserProfileMapper before onSuccess sees it.
 */
package app.push.service

import app.push.model.PushUserProfile as UserProfile
import app.notification.ItemModel
import app.request.LogoutRequest
import app.request.UserProfileRequest
import app.task.BackgroundTask
import im.zgr.pushservice.domain.mapper.UserProfileMapper
import im.zgr.pushservice.rest.ApiServerImpl

class UserProfileRepository(
    private val apiServer: ApiServerImpl,
    private val getUserProfileDtoMapper: UserProfileMapper,
    private val settings: ItemModel
) : UserProfileApi {
    override fun fetchUserProfile(
        dimCode: String,
        installationId: String,
        onSuccess: (UserProfile?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        BackgroundTask(
            {
                // The deviceId comes from settings.getInstallationId(), while the installationId
                // argument is what travels as pushToken.
                val userProfileRequest = UserProfileRequest(
                    deviceId = settings.getInstallationId(),
                    dimCode = dimCode,
                    pushToken = installationId
                )
                val profile = apiServer.updateUserProfile(userProfileRequest)
                // The lambda's last expression becomes the UserProfile handed to onSuccess: the
                // service's answer, mapped.
                getUserProfileDtoMapper.mapUserProfile(profile)
            },
            onSuccess,
            onError
        ).execute()
    }

    override fun unregisterInstallation(onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit) {
        BackgroundTask(
            {
                // The stored installation id alone identifies the device being logged out; no
                // token or dimCode is sent.
                val logoutRequest = LogoutRequest(deviceId = settings.getInstallationId())
                apiServer.logout2(logoutRequest)
            },
            onSuccess,
            onError
        ).execute()
    }
}
