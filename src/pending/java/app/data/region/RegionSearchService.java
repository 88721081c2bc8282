package app.data.region;

import eb.d_2;

public interface RegionSearchService {
    /**
     * The outcome is passed through the continuation, as with the repository calls.
     */
    Object searchRegions(String query, d_2 continuation);
}
