package app.data.region;

import kotlin.coroutines.Continuation;

public interface RegionSearchService {
    /**
     * The outcome is passed through the continuation, as with the repository calls.
     */
    Object searchRegions(String query, Continuation continuation);
}
