/*
 * Static entry points that pass coroutine creation and interception straight to CoroutineBase, and
 * re-export the suspended marker.
 */
package coroutine;

import continuation.Continuation;

import functions.Function1;
import functions.Function2;

public abstract class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase
{
    /**
     * Creates a coroutine for a suspend function through CoroutineBase's unintercepted path. The
     * overload below also passes a receiver.
     */
    public static Continuation createCoroutine(Function1 suspendFunction1, Continuation completion)
    {
        return CoroutineBase.createCoroutineUnintercepted(suspendFunction1, completion);
    }

    public static Continuation createCoroutine(Function2 suspendFunction2, Object receiver, Continuation completion)
    {
        return CoroutineBase.createCoroutineUnintercepted(suspendFunction2, receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation)
    {
        return CoroutineBase.intercepted(continuation);
    }

    public static Object getCoroutineSuspended()
    {
        // Hides the inherited static method but returns the same marker.
        return CoroutineIntrinsicsBase.getCoroutineSuspended();
    }
}
