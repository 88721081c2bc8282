/*
 * Resolves a deep-link URL against the loaded regions and switches the current region first when
 * the link targets a different one. Loading starts from init. loadRegions fetches the regions,
 * parses the URL with a domain-to-id map, and then either opens the link at once or stores the
 * target region and link for changeRegion. Progress is published through loadingStatus, the toast
 * announces the switch, and one-shot effects go through screenState. resetScreenState sets
 * screenState back to Idle, and retryRegionChange reuses the stored region and link.
 */
package app.region2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.region.Region
import app.data.region.RegionRepository
import app.data.region.RegionSearchService
import app.deeplink.DeepLink
import app.deeplink.DeepLinkParser
import app.effect.ToastMessage
import app.effect.UiEffect
import event.Event
import logging.Logger
import app.state2.LoadState
import app.ui.asViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RegionViewModel(
    private val url: String,
    private val linkParser: DeepLinkParser,
    private val regionRepository: RegionRepository,
    private val setRegionUseCase: RegionSearchService
) : ViewModel() {

    private var selectedRegion: Region? = null
    private var regionInfo: DeepLink? = null

    private val _loadingStatus = MutableLiveData<LoadState>()
    val loadingStatus: LiveData<LoadState> = _loadingStatus

    private val _toastMessage = MutableLiveData<ToastMessage>()
    val toastMessage: LiveData<ToastMessage> = _toastMessage

    private val _screenState = MutableLiveData<Event<UiEffect>>()
    val screenState: LiveData<Event<UiEffect>> = _screenState

    private var regions: List<Region> = emptyList()

    init {
        loadRegions()
    }

    fun loadRegions() {
        with(_loadingStatus) {
            value = LoadState.LOADING
        }
        viewModelScope.launch {
            try {
                regions = regionRepository.loadRegions()
                // The parser receives a domain-to-id map; if two regions share a domain, associate
                // keeps the later one.
                regionInfo = linkParser.parse(url, regions.associate { it.domain to it.id })
                val targetRegionId = regionInfo?.target
                // With no target, or a target equal to the current region, the link opens without
                // a region change and loadingStatus is not updated on this path.
                if (targetRegionId == null) {
                    _screenState.value = this@RegionViewModel.asViewState(UiEffect.OpenLink(link = regionInfo!!))
                } else if (targetRegionId == regionRepository.region.id) {
                    _screenState.value = this@RegionViewModel.asViewState(UiEffect.OpenLink(link = regionInfo!!))
                } else {
                    // If no region has the target id, the throw below is caught by the generic
                    // handler, which sets ERROR after SUCCESS was already posted.
                    selectedRegion = regions.find { it.id == targetRegionId }
                    with(_loadingStatus) {
                        value = LoadState.SUCCESS
                    }
                    selectedRegion
                        ?.run {
                            with(_toastMessage) {
                                value = ToastMessage("Регион будет изменен на '$name'")
                            }
                            changeRegion(this, regionInfo!!)
                        }
                        ?: throw IllegalStateException("Can't find region by id ${regionInfo?.target}")
                }
            } catch (throwable: CancellationException) {
                // This clause comes before the Exception catch, so cancellation of viewModelScope
                // is only logged and does not surface as ERROR.
                Logger.debug(throwable)
            } catch (throwable: Exception) {
                with(_loadingStatus) {
                    value = LoadState.ERROR
                }
            }
        }
    }

    /**
     * Tells the service the chosen region id, then opens the saved link. On failure it logs the
     * error, shows a message, and puts loadingStatus back to SUCCESS rather than ERROR.
     */
    private fun changeRegion(region: Region, info: DeepLink) {
        with(_loadingStatus) {
            value = LoadState.LOADING
        }
        viewModelScope.launch {
            try {
                setRegionUseCase.searchRegions(region.id)
                _screenState.value = this@RegionViewModel.asViewState(UiEffect.OpenLink(link = info))
            } catch (throwable: Exception) {
                Logger.error(throwable)
                _screenState.value = this@RegionViewModel.asViewState(
                    UiEffect.ShowMessage("Ошибка при смене региона. Повторите попытку позднее")
                )
                with(_loadingStatus) {
                    value = LoadState.SUCCESS
                }
            }
        }
    }

    fun retryRegionChange() {
        // This is a no-op until loadRegions has reached the region-change branch and stored both
        // values.
        if (selectedRegion != null && regionInfo != null) {
            changeRegion(selectedRegion!!, regionInfo!!)
        }
    }

    fun resetScreenState() {
        _screenState.value = asViewState(UiEffect.Idle)
    }
}
