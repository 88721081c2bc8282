/*
 * Three entry points each obtain a d_2, pass it through fb.b_2.c, and hand the result together
 * with o_2.b(z_2.a) to a k_2 method. If any step throws, resumeWithException passes the Throwable,
 * wrapped through p_2.a and o_2.b, to a d_2's resumeWith and then rethrows it. Which d_2 receives
 * the failure differs: the receiver argument in the first two methods, and completion in the
 * third.
 */
package app.coroutine;

import app.coroutines.k_2;

import eb.d_2;

import mb.l_2;

import za.o_2;
import za.p_2;
import za.z_2;

public abstract class CoroutineStarters {

    public static final void startCoroutine(d_2 completion, d_2 receiver) {
        try {
            final d_2 c = fb.b_2.c(completion);
            o_2.a_2 companion = o_2.b;
            final Object value = o_2.b(z_2.a);

            k_2.c(c, value, null, 2, null);
        } catch (Throwable first) {
            // The failure goes to receiver, the second argument, not to completion, the argument
            // that was passed through fb.b_2.c.
            resumeWithException(receiver, first);
        }
    }

    public static final void startCoroutineWithBlock(l_2 block, d_2 receiver) {
        try {
            d_2 producedCoroutine = fb.b_2.a(block, receiver);

            final d_2 c = fb.b_2.c(producedCoroutine);
            o_2.a_2 companion = o_2.b;
            final Object value = o_2.b(z_2.a);

            k_2.c(c, value, null, 2, null);
        } catch (Throwable first) {
            resumeWithException(receiver, first);
        }
    }

    public static void startCoroutineWithReceiver$default(mb.p_2 block, Object receiver, d_2 completion,
                                                  l_2 onException, int i, Object o) {

        // When bit 2 (value 4) of the mask i is set, onException is replaced with null; o is never
        // read.
        if ((i & 4) != 0) {
            onException = null;
        }
        startCoroutineWithReceiver(block, receiver, completion, onException);
    }

    public static final void startCoroutineWithReceiver(mb.p_2 block, Object receiver, d_2 completion, l_2 onException) {
        try {

            d_2 producedCoroutine = fb.b_2.b(block, receiver, completion);

            final d_2 c = fb.b_2.c(producedCoroutine);
            o_2.a_2 companion = o_2.b;
            final Object value = o_2.b(z_2.a);

            // Unlike the other two starters, this one calls k_2.b and forwards onException instead
            // of passing null.
            k_2.b(c, value, onException);
        } catch (Throwable first) {
            resumeWithException(completion, first);
        }
    }

    // Resumes the continuation with the failure, then rethrows it.
    private static final void resumeWithException(d_2 continuation, Throwable exception) {
        try {
            o_2.a_2 companion = o_2.b;
            final Object value = o_2.b(p_2.a(exception));
            continuation.resumeWith(value);
            // The catch below also catches this throw, so the original Throwable leaves through
            // rethrow; if resumeWith itself throws, that exception propagates instead of the
            // original.
            throw exception;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T  extends  Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked Throwables escape without a throws clause. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
