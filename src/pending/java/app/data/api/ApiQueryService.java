package app.data.api;

import eb.d_2;

public interface ApiQueryService {
    /**
     * The outcome is passed through the continuation given with the query.
     */
    Object queryRemote(String query, d_2 continuation);
}
