package app.model;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    /**
     * This is the only abstract method, so a lambda can implement this interface.
     */
    Object execute(Continuation continuation);
}
