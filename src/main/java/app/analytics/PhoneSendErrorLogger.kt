/*
 * Function object that passes phone-sending errors to Logger.d.
 */
package app.analytics

import logging.Logger

internal object PhoneSendErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = with(Logger) { d(error) }
}
