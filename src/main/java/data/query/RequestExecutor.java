package data.query;

import kotlin.coroutines.Continuation;

public interface RequestExecutor {
    /**
     * Continuation-passing call: the result may come back later through continuation rather than
     * as the return value.
     */
    Object execute(String parcelId, Continuation continuation);
}
