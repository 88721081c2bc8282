package app.data.api;

import kotlin.coroutines.Continuation;

public interface ApiQueryService {
    /**
     * The outcome is passed through the continuation given with the query.
     */
    Object queryRemote(String query, Continuation continuation);
}
