package app.request

/**
 * Body of POST {endpoint}/profile/update: the installation id, the phone (dimCode) and the push
 * token.
 */
class UserProfileRequest(
    val deviceId: String?,
    val dimCode: String?,
    val pushToken: String?
)
