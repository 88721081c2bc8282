/*
 * Runs an element handler and turns a throw into a ClassResolver. makeUndeliveredHandler wraps
 * callAndReport as a callback that ignores its Throwable, and callAndReport forwards any non-null
 * result together with the context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

public fun <T> makeUndeliveredHandler(handler: (T) -> Unit, element: T, context: CoroutineContext): (Throwable) -> Unit =
    { callAndReport(handler, element, context) }

public fun <T> callAndReport(handler: (T) -> Unit, element: T, context: CoroutineContext) {
    callUndeliveredHandler(handler, element)?.let { kotlinx.coroutines.a_2.a(context, it) }
}

public fun <T> callUndeliveredHandler(handler: (T) -> Unit, element: T, cause: ClassResolver? = null): ClassResolver? {
    try {
        handler(element)
    } catch (e: Throwable) {
        // A new ClassResolver wraps the exception when none was passed or the passed one already
        // has it as cause; otherwise the exception is added to the passed one as suppressed.
        if (cause == null || cause.cause === e) {
            return ClassResolver("Exception in undelivered element handler for $element", e)
        } else {
            cause.addSuppressed(e)
        }
    }
    return cause
}
