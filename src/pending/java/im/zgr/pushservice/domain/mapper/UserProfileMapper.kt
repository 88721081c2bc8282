package im.zgr.pushservice.domain.mapper

import app.profile.UserProfile
import app.push.model.PushUserProfile

class UserProfileMapper  {

    fun mapUserProfile(userProfileResponse: UserProfile): PushUserProfile {
        throw NullPointerException()
    }

}
