package nav

/**
 * Handed to the main screen with its other services; the screen calls nothing on it.
 */
interface NotificationLogger
