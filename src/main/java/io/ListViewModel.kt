package io

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ProfileRepository
import app.model.UserPromo
import app.retry.AuthorizationException
import app.state2.Resource
import authstore.TokenStore
import event.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger
import promocode.PromoCodeModel
import promocode.PromoCodeState
import ru.t1l.feature.basket.checkout.domen.OrderData

/**
 * The user's promo codes (PromoCodesQuery through the profile repository). Without a login, or when
 * the server drops it, the screen is told Empty. Activating a code makes it the promo code of the
 * next order.
 */
class ListViewModel(
    private val profileRepository: ProfileRepository,
    private val tokenStore: TokenStore,
    private val orderData: OrderData,
) : ViewModel() {

    private val mutableEvents = MutableLiveData<Event<PromoCodeState>>()
    val events: LiveData<Event<PromoCodeState>> = mutableEvents

    private val mutablePromoCodes = MutableLiveData<Resource<List<PromoCodeModel>>>()
    val promoCodes: LiveData<Resource<List<PromoCodeModel>>> = mutablePromoCodes

    /** The same list as the layout's binding reads it. */
    val resource: LiveData<Resource<List<PromoCodeModel>>> get() = promoCodes

    private var promos: List<UserPromo> = emptyList()

    init {
        reload()
    }

    fun reload() {
        if (tokenStore.get() == null) {
            mutableEvents.value = Event.createOnce(PromoCodeState.Empty)
            return
        }
        mutablePromoCodes.value = Resource.loading(mutablePromoCodes.value?.data)
        viewModelScope.launch {
            try {
                promos = profileRepository.refresh()
                publish()
            } catch (e: CancellationException) {
                throw e
            } catch (e: AuthorizationException) {
                Logger.unauthorized(e)
                tokenStore.clear()
                mutableEvents.value = Event.createOnce(PromoCodeState.Empty)
            } catch (e: Exception) {
                Logger.error(e)
                mutablePromoCodes.value = Resource.error(e.message)
            }
        }
    }

    private fun publish() {
        mutablePromoCodes.value = Resource.success(promos.map { promo ->
            PromoCodeModel(
                promo.code,
                promo.name,
                promo.description,
                promo.date?.time ?: 0L,
                orderData.isPromoUserApply && orderData.pass == promo.code
            ) {
                orderData.pass = promo.code
                orderData.isPromoUserApply = true
                publish()
            }
        })
    }
}
