/*
 * Loads the region list through the repository; must be called from a coroutine.
 */
package app.data.region

class SuspendRegionLoader(private val repository: RegionRepository) {

    suspend operator fun invoke(): List<Region> = repository.loadRegions()
}
