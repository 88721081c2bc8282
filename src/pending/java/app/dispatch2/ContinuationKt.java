/*
 * Helpers that create a CompletableDeferred with an optional parent Job and complete it from a
 * Result-style object.
 */
package app.dispatch2;

import result.Result;

public abstract class ContinuationKt {

    public static final CompletableDeferred createContinuation(Job parent) {
        return new CompletableDeferredImpl(parent);
    }

    // Bit 0 of the mask selects the default (no parent).
    public static CompletableDeferred createContinuation$default(Job job, int mask, Object obj) {
        if ((mask & 1) != 0) {
            job = null;
        }
        return createContinuation(job);
    }

    /**
     * Result.exceptionOrNull decides the path: null completes with obj itself as the value,
     * otherwise the deferred fails with that exception. Either call's boolean result is returned.
     */
    public static final boolean resumeWith(CompletableDeferred completableDeferred, Object obj) {
        Throwable exception = Result.exceptionOrNull(obj);
        return exception == null ? completableDeferred.complete(obj) : completableDeferred.completeExceptionally(exception);
    }
}
