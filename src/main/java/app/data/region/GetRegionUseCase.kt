/*
 * Returns the repository's current region on each call, without caching it.
 */
package app.data.region

class GetRegionUseCase(private val regionRepository: RegionRepository) {

    operator fun invoke(): Region = regionRepository.region
}
