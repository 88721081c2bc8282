package api;

import kotlin.coroutines.Continuation;

public interface ApiService {

    /**
     * Declared to return Object, so callers must cast the result themselves.
     */
    Object getRegion(long cityId, String seemsToBeGuid, Continuation continuation);
}
