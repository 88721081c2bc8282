package app.push.model

/**
 * The push service's profile of this installation after a profile update: the phone (dimCode)
 * and push token it now holds.
 */
class PushUserProfile(
    val deviceId: String?,
    val dimCode: String?,
    val pushToken: String?
)
