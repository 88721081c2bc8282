/*
 * Function object that passes notification errors to Logger.d.
 */
package app.analytics

import logging.Logger

internal object NotificationErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = with(Logger) { d(error) }
}
