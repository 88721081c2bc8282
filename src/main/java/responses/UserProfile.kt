package responses

/**
 * The push service's answer to POST {endpoint}/profile/update.
 */
class UserProfile(
    val id: String?,
    val deviceId: String?,
    val dimCode: String?,
    val pushToken: String?,
    val status: String?
)
