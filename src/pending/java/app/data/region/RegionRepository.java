package app.data.region;

import kotlin.coroutines.Continuation;

public interface RegionRepository {
    Object findNearestRegion(double latitude, double longitude, long id, Continuation continuation);

    /**
     * This is the only call here without a continuation, and it returns directly.
     */
    Region getRegion();

    Object loadRegionByCode(String code, Continuation continuation);

    Object loadRegionById(long id, Continuation continuation);

    Object loadRegions(Continuation continuation);

    Object saveRegion(Region region, Continuation continuation);
}
