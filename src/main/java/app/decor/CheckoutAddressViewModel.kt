/*
 * Drives a checkout address screen: it loads menu data through the loader, combines it with the
 * order's addresses into a list of sections (banners, an address strip and menu tiles), and
 * publishes that list with a load state and one-shot navigation messages. One job slot,
 * addressJob, holds either the periodic refresh loop or a running delete, so starting either
 * cancels the other. Refreshes are throttled by lastRefreshTime, and setting it to zero makes the
 * next loop pass start without waiting. Address rows share the observable selection, edit-mode,
 * delivery-note and stop fields, so updating those fields changes every row without rebuilding the
 * list.
 */
package app.decor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.model.AddressItem
import app.home.model.NavigationEvent
import app.home.model.Section
import app.menu.data.CheckoutLoader
import app.menu.data.MenuData
import app.phone.PredicateFactory
import app.retry.AuthorizationException
import app.state2.LoadState
import app.ui.asViewState
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.CancellationException
import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase
import ru.t1l.feature.basket.checkout.domen.DeleteAddressUseCase
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

class CheckoutAddressViewModel(
	private val getMenuUseCase: CheckoutLoader,
	private val orderData: OrderData,
    private val changeAddressUseCase: ChangeAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val snapshotFactory: PredicateFactory
) : ViewModel() {
	/**
	 * Set to LOADING while a menu load or delete runs, then to SUCCESS or ERROR when it finishes.
	 */
	private val loadStateMutable = MutableLiveData<LoadState>()
	val loadState: LiveData<LoadState> = loadStateMutable

	private val itemsMutable = MutableLiveData<List<Section>>()
	val items: LiveData<List<Section>> = itemsMutable

	private val messageMutable = MutableLiveData<Event<NavigationEvent>>()
	val message: LiveData<Event<NavigationEvent>> = messageMutable

	/**
	 * Seeded from the order's current address at construction and null when there is none; every
	 * address row receives this same field as its selected state.
	 */
	private val selectedAddressId: ObservableField<String?> = ObservableField(orderData.address?.let { addressId(it) })

    /**
     * Toggled by a long press on any row; while it is on, a banner tap only switches it off
     * instead of opening the banner.
     */
    private val expanded = ObservableBoolean(false)

	/**
	 * Scroll target for the address strip; it is built on the first successful load and kept on
	 * later loads.
	 */
	private var selectedIndex: Event<Int>? = null

	private var menuData: MenuData? = null

    private var lastRefreshTime: Long = 0L

	/**
	 * Replaced after loads, address changes and non-current deletes; onResume tests it against a
	 * fresh one to decide whether to rebuild.
	 */
	private var snapshot = snapshotFactory.create()

	private var addressJob: Job? = null

    /**
     * Delivery status of the current address, shared by all rows and set in rebuildItems and
     * changeAddress.
     */
    private val deliveryUnavailable = ObservableBoolean()

    private val deliveryNote = ObservableField<String>()

    // Time left until the next automatic refresh; refreshes run at most every five minutes.
    private fun remainingCooldown(): Long {
        // With elapsed at 60,000 ms this returns 240,000; with lastRefreshTime at zero, elapsed is
        // large and it returns 0.
        val elapsed = System.currentTimeMillis() - lastRefreshTime
        return if (elapsed < 5 * 60 * 1000) 5 * 60 * 1000 - elapsed else 0L
    }

    // The editable address is keyed by an empty string, saved addresses by their id.
    private fun addressId(address: Address): String = when (address) {
        is Address.EditableAddress -> ""
        is Address.UserAddress -> address.id
    }

	/**
	 * The previous job, including a running delete, is cancelled first so only one loop or delete
	 * runs at a time.
	 */
	private fun scheduleRefresh(force: Boolean = true, alwaysShowDialog: Boolean = false) {
		addressJob?.cancel()
		addressJob = viewModelScope.launch {
			while (isActive) {
				// After a successful load the cooldown is about five minutes, so the loop reloads
				// at that interval for as long as the job lives.
				delay(remainingCooldown())
				if (!refreshing) loadMenu(force, alwaysShowDialog)
			}
		}
	}

	private var refreshing = false

	private suspend fun loadMenu(force: Boolean, alwaysShowDialog: Boolean) {
		loadStateMutable.value = LoadState.LOADING
		try {
			// The loader returns a pair made of an expired flag and the menu data.
			val (expired, data) = getMenuUseCase.loadMenu(force, alwaysShowDialog)
			menuData = data
			if (selectedIndex == null) {
				selectedIndex = buildSelectedIndex()
			}
			// The snapshot and selection are refreshed before rebuildItems so the new rows see the
			// current address.
			snapshot = snapshotFactory.create()
            selectedAddressId.set(orderData.address?.let { addressId(it) })
            rebuildItems()
			lastRefreshTime = System.currentTimeMillis()
			loadStateMutable.value = LoadState.SUCCESS
			// An expired result also asks the screen to refresh.
			if (expired) messageMutable.value = asViewState(NavigationEvent.Refresh)
		} catch (error: CancellationException) {
			Logger.cancelled(error)
			// A cancelled load keeps the screen usable when earlier data exists, and reports ERROR
			// only when nothing has loaded yet.
			loadStateMutable.value = if (menuData != null) LoadState.SUCCESS else LoadState.ERROR
		} catch (error: Exception) {
			// Zeroing the time makes the loop's next delay zero, so the next pass starts without
			// waiting.
			lastRefreshTime = 0L
			Logger.error(error)
			loadStateMutable.value = LoadState.ERROR
		}
	}

    /**
     * Mirrors the row order below. For saved ids [a, b] plus an edited address the list is ["", a,
     * b]; with current address b, indexOf gives 2 and the result is 3, counting the new-address
     * button at 0. When the address is missing or the list is empty, the result is null.
     */
    private fun buildSelectedIndex(): Event<Int>? {
        val list = orderData.userAddresses.map { it.id }.toMutableList<String?>()
        if (orderData.editedAddress != null) list.add(0, "")
        val index = if (list.isEmpty()) {
            0
        } else {
            list.indexOf(orderData.address?.let { addressId(it) }) + 1
        }
        return if (index > 0) asViewState(index) else null
    }

    private fun rebuildItems() {
        val shopState = orderData.address?.shopState
        // No shop state clears the stop flag and note; Data uses the shop's stop flag and time;
        // Error marks delivery as unavailable.
        if (shopState == null) {
            deliveryUnavailable.set(false)
            deliveryNote.set(null)
        } else if (shopState is Address.ShopState.Data) {
            deliveryUnavailable.set(shopState.shop.isStop)
            deliveryNote.set(if (!shopState.shop.isStop) "${shopState.shop.time} мин." else "Временно не доставляем")
        } else if (shopState is Address.ShopState.Error) {
            deliveryUnavailable.set(true)
            deliveryNote.set("Временно не доставляем")
        }

        val result = mutableListOf<Section>()
        val data = menuData
        // Without menu data the published list is empty.
        if (data != null) {
            if (data.banners.banners.isNotEmpty()) {
                result += Section.Banner(data.banners.banners.map { banner ->
                    Section.Banner.BannerItem(banner.link, banner.image) {
                        if (expanded.get()) {
                            expanded.set(false)
                        } else {
                            messageMutable.value = asViewState(NavigationEvent.OpenBanner(banner.link))
                        }
                    }
                })
            }

            val addressList = mutableListOf<AddressItem>()
            addressList += AddressItem.NewAddressButton(expanded) {
                messageMutable.value = asViewState(NavigationEvent.Dismiss)
            }

            // The edited address always sits at position 1, directly after the button.
            orderData.editedAddress?.let { editable ->
                addressList += AddressItem.Address(
                    id = "",
                    title = editable.name,
                    subtitle = deliveryNote,
                    selected = selectedAddressId,
                    editMode = expanded,
                    isStop = deliveryUnavailable,
                    onClick = { changeAddress(editable, 1).also { if (it) reloadNow(false) } },
                    onDeleteClick = { deleteAddress(editable) },
                    onLongClick = { expanded.set(!expanded.get()); true }
                )
            }

            // Saved addresses start at position 1, or at 2 when an edited address is shown; the
            // index passed to changeAddress follows this.
            orderData.userAddresses.forEachIndexed { index, address ->
                addressList += AddressItem.Address(
                    id = address.id,
                    title = address.name,
                    subtitle = deliveryNote,
                    selected = selectedAddressId,
                    editMode = expanded,
                    isStop = deliveryUnavailable,
                    onClick = {
                        changeAddress(address, index + if (orderData.editedAddress == null) 1 else 2).also {
                            // A reload is triggered only when the address actually changed.
                            if (it) reloadNow(false)
                        }
                    },
                    onDeleteClick = { deleteAddress(address) },
                    onLongClick = { expanded.set(!expanded.get()); true }
                )
            }

            result += Section.Addresses(addressList, selectedIndex)

            result += data.menu.mapIndexed { i, item ->
                Section.Menu2(item.id, item.name.takeIf { !item.hideMobileLabel }, item.image, i % 2 == 0) {
                    messageMutable.value = asViewState(NavigationEvent.OpenCategory(item.url))
                }
            }
        }

        itemsMutable.value = result
    }

	/**
	 * Returns false when the tapped address is already current. Otherwise it clears the address's
	 * shop state, applies the change, re-snapshots, scrolls to the given position and clears the
	 * delivery note until the next load.
	 */
	private fun changeAddress(address: Address, index: Int): Boolean {
        val currentId = orderData.address?.let { addressId(it) }
		val newId = addressId(address)
		if (currentId != newId) {
			address.shopState = null
			changeAddressUseCase.change(address)
			snapshot = snapshotFactory.create()
            messageMutable.value = asViewState(NavigationEvent.ScrollToPosition(index))
            deliveryNote.set(null)
            selectedAddressId.set(orderData.address?.let { addressId(it) })
			return true
		}
		return false
	}

	/**
	 * With the time zeroed, the restarted loop loads at once; checkForUpdate is passed on as the
	 * force flag.
	 */
	private fun reloadNow(checkForUpdate: Boolean, alwaysShowDialog: Boolean = false) {
		lastRefreshTime = 0L
		scheduleRefresh(checkForUpdate, alwaysShowDialog)
	}

    private fun deleteAddress(address: Address) {
        // Ignored while a load or delete is in progress.
        if (loadStateMutable.value == LoadState.LOADING) return
        addressJob?.cancel()
        addressJob = viewModelScope.launch {
            var deleteSuccess = false
            // Captured before the delete so it reflects the address that was current when the user
            // tapped.
            val isCurrent = address == orderData.address
            try {
                loadStateMutable.value = LoadState.LOADING
                deleteAddressUseCase.delete(address)
                selectedAddressId.set(orderData.address?.let { addressId(it) })
                rebuildItems()
                deleteSuccess = true
            } catch (error: CancellationException) {
                Logger.cancelled(error)
            } catch (error: AuthorizationException) {
                Logger.unauthorized(error)
                messageMutable.value = asViewState(NavigationEvent.Refresh)
            } catch (error: Exception) {
                Logger.error(error)
                messageMutable.value = asViewState(NavigationEvent.ShowError("Ошибка удаления адреса"))
            }
            if (deleteSuccess) {
                if (isCurrent) {
                    // Deleting the current address reloads the menu, forcing the load only when it
                    // was a saved address.
                    loadMenu(address is Address.UserAddress, false)
                } else {
                    snapshot = snapshotFactory.create()
                    loadStateMutable.value = LoadState.SUCCESS
                }
            } else {
                // Failure or cancellation restores SUCCESS so the screen stays interactive.
                loadStateMutable.value = LoadState.SUCCESS
            }
        }
    }

	/**
	 * Forces an immediate load with the default flags.
	 */
	fun refresh() {
		lastRefreshTime = 0L
		scheduleRefresh()
	}

	/**
	 * Stops the refresh loop or a running delete, whichever holds the slot.
	 */
	fun cancelPending() {
		addressJob?.cancel()
	}

	/**
	 * Rebuilds and clears the cooldown only when the stored snapshot's test rejects the fresh
	 * snapshot.
	 */
	fun onResume() {
        selectedAddressId.set(orderData.address?.let { addressId(it) })
		val newSnapshot = snapshotFactory.create()
		if (snapshot.test(newSnapshot).not()) {
			snapshot = newSnapshot
			rebuildItems()
			lastRefreshTime = 0L
		}
		// Always restarts the loop; when nothing changed, it waits out the remaining cooldown.
		scheduleRefresh()
	}

	companion object
}
