/*
 * Copies the device id, dim code and push token from a UserProfile into a PushUserProfile, using
 * nulls when the response is null.
 */
package im.zgr.pushservice.domain.mapper

import responses.UserProfile
import app.push.model.PushUserProfile

class UserProfileMapper  {

    fun mapUserProfile(userProfileResponse: UserProfile?): PushUserProfile {
        return PushUserProfile(userProfileResponse?.deviceId, userProfileResponse?.dimCode, userProfileResponse?.pushToken)
    }

}
