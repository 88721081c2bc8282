package api;

import eb.d_2;

public interface ApiService {

    /**
     * Declared to return Object, so callers must cast the result themselves.
     */
    Object getRegion(long cityId, String seemsToBeGuid, d_2 continuation);
}
