package app.data.region;

import eb.d_2;

public interface RegionRepository {
    Object findNearestRegion(double latitude, double longitude, long id, d_2 continuation);

    /**
     * This is the only call here without a continuation, and it returns directly.
     */
    Region getRegion();

    Object loadRegionByCode(String code, d_2 continuation);

    Object loadRegionById(long id, d_2 continuation);

    Object loadRegions(d_2 continuation);

    Object saveRegion(Region region, d_2 continuation);
}
