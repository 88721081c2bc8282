package app.request

/**
 * Body of POST {endpoint}/notification/status; status is Delivered, Opened or Swiped.
 */
class NotificationStatusRequest(
    val notificationId: Int,
    val status: String?
)
