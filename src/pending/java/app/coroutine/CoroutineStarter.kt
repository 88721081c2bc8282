/*
 * Starts suspending blocks directly on the calling thread, with access to internal members such as
 * probeCoroutineCreated through the suppressed visibility checks. The first two methods deliver a
 * non-suspended result, or a thrown exception, to the completion themselves. The two
 * startUndispatched methods instead pass the block's outcome to receiver.p0. They then return
 * COROUTINE_SUSPENDED or a value to their caller, or throw. The checked variant differs only when
 * the state holds a t2_2 whose a is the receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.coroutines.c0_2
import app.coroutines.k0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.dispatch2.c2_2
import app.dispatch2.t2_2

object CoroutineStarter {

    fun <R> startCoroutine(
        block: Function1<Continuation<R>, Any?>,
        completion: Continuation<R>,
    ) {
        // Debug probes may wrap the completion, so the returned continuation is the one used from
        // here on.
        val safeCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion's context is installed only while the block runs
            val oldValue = k0_2.c(context, null)
            try {
                // The block may return COROUTINE_SUSPENDED, meaning it will resume the completion
                // itself later.
                block(safeCompletion)
            } finally {
                k0_2.a(context, oldValue)
            }
        } catch (e: Throwable) {
            // Failures go to the completion rather than the caller, and the early return stops a
            // second resume below.
            safeCompletion.resumeWithException(e)
            return
        }
        // A direct result is delivered here, and a suspended block resumes the completion on its
        // own.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            safeCompletion.resume(result as R)
        }
    }

    /**
     * This works like startCoroutine, except that value is passed to the block as its first
     * argument.
     */
    fun <T, R> startCoroutineWithValue(
        block: Function2<T, Continuation<R>, Any?>,
        value: T,
        completion: Continuation<R>,
    ) {
        val safeCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion's context is installed only while the block runs
            val oldValue = k0_2.c(context, null)
            try {
                block(value, safeCompletion)
            } finally {
                k0_2.a(context, oldValue)
            }
        } catch (e: Throwable) {
            safeCompletion.resumeWithException(e)
            return
        }
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            safeCompletion.resume(result as R)
        }
    }

    /**
     * The receiver serves as the block's continuation and also takes the outcome through p0.
     */
    fun <T, R> startUndispatchedOrReturn(
        receiver: c0_2<T>,
        value: R,
        block: Function2<R, Continuation<T>, Any?>,
    ): Any? {
        val result = try {
            // A thrown exception is wrapped in wb.c0_2 instead of escaping, so it passes through
            // receiver.p0 like a normal result.
            block(value, receiver)
        } catch (e: Throwable) {
            wb.c0_2(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = receiver.p0(result)
        // The coroutine has not completed yet
        if (state === c2_2.b) return COROUTINE_SUSPENDED
        // A wrapped failure in the state is rethrown, and any other state is unwrapped by c2_2.h.
        if (state is wb.c0_2) throw state.a
        return c2_2.h(state)
    }

    /**
     * This matches startUndispatchedOrReturn except when the state's cause is a t2_2 tied to this
     * receiver.
     */
    fun <T, R> startUndispatchedOrReturnChecked(
        receiver: c0_2<T>,
        value: R,
        block: Function2<R, Continuation<T>, Any?>,
    ): Any? {
        val result = try {
            block(value, receiver)
        } catch (e: Throwable) {
            wb.c0_2(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = receiver.p0(result)
        // The coroutine has not completed yet
        if (state === c2_2.b) return COROUTINE_SUSPENDED
        if (state is wb.c0_2) {
            val cause = state.a
            // A timeout raised for this very coroutine hands back the block's own outcome
            if (cause !is t2_2 || cause.a !== receiver) throw cause
            // For example, if the state's cause is a t2_2 for this receiver, a block that returned
            // 5 yields 5, while a block that threw E rethrows E.
            if (result is wb.c0_2) throw result.a
            return result
        }
        return c2_2.h(state)
    }

}
