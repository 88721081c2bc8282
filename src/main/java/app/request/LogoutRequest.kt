package app.request

/**
 * Body of POST {endpoint}/installation/logout.
 */
class LogoutRequest(
    val deviceId: String?
)
