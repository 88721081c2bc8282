/*
 * Drives the splash screen. On construction it loads region, address and banner data, then reports
 * the outcome as a Resource through bannerLiveData. A separate update check sends one SplashState,
 * wrapped in Event, through navigationEvents, and navigateToMain sends ProceedState directly.
 * Failures from either coroutine reach observers only as an error on the banner stream.
 */
package ru.t1l.feature.splashscreen

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import event.Event

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.data.region.RegionRepository
import app.data.region.RegionSearchService
import app.splash3.AuthRepository
import app.state2.Resource
import app.update.model.DataMapper

import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase

import config.ConfigRepository

class SplashViewModel(
    private val loadBannerUseCase: AuthRepository,
    private val setRegionUseCase: RegionSearchService,
    private val editableAddressRepository: ConfigRepository,
    private val regionRepository: RegionRepository,
    private val changeAddressUseCase: ChangeAddressUseCase,
    private val updateAppRepository: DataMapper
) : ViewModel() {
    /**
     * Goes to LOADING, then SUCCESS or ERROR, on each loadBanners call; checkUpdate can also set
     * ERROR here.
     */
    private val bannerState = MutableLiveData<Resource<Boolean>>()

    val bannerLiveData: LiveData<Resource<Boolean>>
        get() = bannerState

    private val navigationState = MutableLiveData<Event<SplashState>>()

    /**
     * Holds the backing MutableLiveData itself, so observers see each value navigationState
     * receives.
     */
    val navigationEvents: LiveData<Event<SplashState>> = navigationState

    /**
     * Loading starts as soon as the ViewModel is built, and LiveData keeps the latest value for
     * observers that subscribe later.
     */
    init {
        init()
    }

    /**
     * Sets the value synchronously, so it must be called on the main thread.
     */
    fun navigateToMain() {
        navigationState.value = Event(SplashState.ProceedState, true)
    }

    fun checkUpdate() {
        viewModelScope.launch {
            try {
                // The map() call finishes before the delay starts, so a slow check adds to the
                // one-second wait; needUpdate false gives NoUpdateState and true gives
                // UpdateState(true).
                val needUpdate = updateAppRepository.map().needUpdate
                // Navigation waits a further second after the update check.
                delay(1000)
                if (needUpdate.not()) {
                    navigationState.value = Event(SplashState.NoUpdateState, true)
                } else {
                    navigationState.value = Event(SplashState.UpdateState(true), true)
                }
            } catch (e: Exception) {
                Log.e("SPLASH_SCREEN", "error: $e")
                // A failed check ends in ERROR too, so the splash offers the retry instead of
                // waiting forever.
                bannerState.value = Resource.error(e.message ?: e.toString())
            }
        }
    }

    private fun loadBanners() {
        // LOADING is set before the coroutine starts, so observers see it even if the chain
        // finishes at once.
        bannerState.value = Resource.loading()
        viewModelScope.launch {
            try {
                // The steps run in order, and any exception skips the rest: the region id feeds
                // searchRegions, the same region selects the address, and a null address skips
                // changeAddressUseCase.
                val region = regionRepository.region
                setRegionUseCase.searchRegions(region.id)
                val address = editableAddressRepository.getAddress(region)
                address?.let { changeAddressUseCase.change(it) }
                loadBannerUseCase.execute()
            } catch (e: Exception) {
                Log.e(this@SplashViewModel::class.java.simpleName, "get banner error", e)
                // A failed region or address load ends in ERROR, which offers the retry.
                bannerState.value = Resource.error(e.message ?: e.toString())
                // Returning here keeps the success assignment below from overwriting ERROR.
                return@launch
            }

            // The banner step swallows its own failures, so a missing banner still releases the
            // splash screen.
            bannerState.value = Resource.success(true)
        }
    }

    sealed class SplashState {
        object ProceedState : SplashState()

        object NoUpdateState : SplashState()

        data class UpdateState(val needUpdate: Boolean) : SplashState() {
            override fun toString(): String = "Update(needUpdate=$needUpdate)"
        }
    }

    /**
     * Public, so a caller can rerun the whole chain, which starts again from LOADING.
     */
    fun init() {
        loadBanners()
    }
}
