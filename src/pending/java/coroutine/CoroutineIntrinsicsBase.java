/*
 * Exposes the COROUTINE_SUSPENDED constant of CoroutineState as a static accessor.
 */
package coroutine;

abstract class CoroutineIntrinsicsBase extends CoroutineBase
{
    public static Object getCoroutineSuspended()
    {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
