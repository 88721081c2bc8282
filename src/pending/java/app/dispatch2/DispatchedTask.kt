package app.dispatch2

import app.coroutines.DispatchedContinuation
import app.coroutines.ThreadContext
import kotlin.coroutines.Continuation

/**
 * Dispatches the task for resumption in its delegate's dispatcher if needed, or
 * resumes it in the current thread's event loop otherwise.
 *
 * Undispatched mode (`4`) and delegates that are not a [DispatchedContinuation]
 * are resumed directly in the caller's thread.
 *
 * @param resumeMode the resume mode requested by the caller
 */
internal fun <T> ResumableTask<T>.dispatchResume(resumeMode: Int) {
    val delegate = this.delegate
    // Mode 4 never goes through the dispatcher. The task resumes in the caller's thread, with the
    // thread context set around the call.
    val undispatched = (resumeMode == 4)
    
    // go through the dispatcher only when both modes agree on cancellability
    if (!undispatched && delegate is DispatchedContinuation<*> &&
        isCancellableMode(resumeMode) == isCancellableMode(this.resumeMode)) {
        
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When no dispatch is needed, the task resumes through the thread's event loop rather than
        // by a direct call. This lets nested resumptions be queued instead of deepening the stack.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeInEventLoop(this)
        }
    } else {
        // This branch covers a mismatch in cancellability, a delegate that is not a
        // DispatchedContinuation, or mode 4.
        runResume(this, delegate, undispatched)
    }
}

/**
 * Check whether resume mode is cancellable.
 */
internal fun isCancellableMode(mode: Int): Boolean {
    // Mode 2 counts as both cancellable and atomic.
    return mode == 1 || mode == 2
}

/**
 * Check whether resume mode is atomic.
 */
internal fun isAtomicMode(mode: Int): Boolean {
    return mode == 2
}

/**
 * Resumes [delegate] with the task's result. In undispatched mode the thread context
 * of the underlying continuation is set for the call and restored afterwards.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> runResume(task: ResumableTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
    // The state is taken once, and the result is built before any thread context is changed.
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    
    if (undispatched) {
        // In undispatched mode the delegate must be a DispatchedContinuation, or this cast throws.
        val dc = delegate as DispatchedContinuation<T>
        val continuation = dc.continuation
        
        val context = continuation.context
        val oldValue = ThreadContext.updateThreadContext(context, dc.value)
        
        // When the old value is UNDEFINED, no record is made and the finally block always restores
        // the context.
        val undefinedContext = if (oldValue !== ThreadContext.UNDEFINED) {
            updateUndefinedContext(continuation, context, oldValue)
        } else {
            null
        }
        
        try {
            dc.continuation.resumeWith(result)
        } finally {
            // The context is restored here only if no record exists or the record reports
            // reusable; otherwise it is not restored here.
            if (undefinedContext == null || undefinedContext.isReusable()) {
                ThreadContext.restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Resume operation in an event loop.
 */
private fun <T> resumeInEventLoop(task: ResumableTask<T>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // If an unconfined loop is already running on this thread, the task is queued instead of run
    // recursively.
    if (eventLoop.isUnconfinedLoopActive) {
        // The running unconfined loop picks the task up from its queue later.
        eventLoop.dispatchUnconfined(task)
    } else {
        // The use count keeps this loop marked active, so resumptions nested in the task are
        // queued. It is decremented in finally, even on failure.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            runResume(task, task.delegate, true)
            // Then process all the events that were inserted into the queue while we were
            // running this task
            while (eventLoop.processUnconfinedEvent()) { /* do nothing */ }
        } catch (e: Throwable) {
            // Any throwable from the task or the drained events is passed on here and not
            // rethrown.
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
