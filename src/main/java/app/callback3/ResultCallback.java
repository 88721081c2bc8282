package app.callback3;

import kotlin.coroutines.Continuation;

public interface ResultCallback {
    /**
     * The result is typed Object, so callers must cast it themselves.
     */
    Object invoke2(long id, String value, Continuation continuation);
}
