package user.callbacks;

import kotlin.coroutines.Continuation;

public interface ResultCallback {
    /**
     * This is the only abstract method, so a lambda can implement this callback.
     */
    Object onResult(Continuation continuation);
}
