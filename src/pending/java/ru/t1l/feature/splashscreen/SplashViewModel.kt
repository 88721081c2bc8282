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

import wj.EditableAddressRepository as ConfigRepository

class SplashViewModel(
    private val loadBannerUseCase: AuthRepository,
    private val setRegionUseCase: RegionSearchService,
    private val editableAddressRepository: ConfigRepository,
    private val regionRepository: RegionRepository,
    private val changeAddressUseCase: ChangeAddressUseCase,
    private val updateAppRepository: DataMapper
) : ViewModel() {
    private val bannerState = MutableLiveData<Resource<Boolean>>()

    val bannerLiveData: LiveData<Resource<Boolean>>
        get() = bannerState

    private val navigationState = MutableLiveData<Event<SplashState>>()

    val navigationEvents: LiveData<Event<SplashState>> = navigationState

    init {
        init()
    }

    fun navigateToMain() {
        navigationState.value = Event(SplashState.ProceedState, true)
    }

    fun checkUpdate() {
        viewModelScope.launch {
            try {
                val needUpdate = updateAppRepository.map().needUpdate
                // Navigation waits a further second after the update check. If the check throws,
                // no navigation event is sent and only a log line is written.
                delay(1000)
                if (needUpdate.not()) {
                    navigationState.value = Event(SplashState.NoUpdateState, true)
                } else {
                    navigationState.value = Event(SplashState.UpdateState(true), true)
                }
            } catch (e: Exception) {
                Log.e("SPLASH_SCREEN", "error: $e")
            }
        }
    }

    private fun loadBanners() {
        // Set before the coroutine starts, so observers see loading before success.
        bannerState.value = Resource.loading()
        viewModelScope.launch {
            try {
                // The region is read first because the region search and the address lookup both
                // take it.
                val region = regionRepository.region
                setRegionUseCase.searchRegions(region.id)
                val address = editableAddressRepository.getAddress(region)
                // When no address is stored for the region, the current address is left unchanged.
                address?.let { changeAddressUseCase.change(it) }
                loadBannerUseCase.execute()
            } catch (e: Exception) {
                Log.e(this@SplashViewModel::class.java.simpleName, "get banner error", e)
            }

            // Runs after the catch as well, so the splash screen is always released even when
            // region, address or banner loading fails.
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

    fun init() {
        loadBanners()
    }
}
