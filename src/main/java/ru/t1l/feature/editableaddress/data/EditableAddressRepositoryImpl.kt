/*
 * Keeps one address per region in an in-memory map backed by JSON in the private "address" shared
 * preferences, and publishes the current editable address through a state flow. getAddress checks
 * the map first, then reads preferences on the IO dispatcher and caches whatever it decodes.
 * setAddress and removeAddress update the map and flow at once and write preferences in background
 * coroutines.
 */
package ru.t1l.feature.editableaddress.data

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.data.region.Region
import ru.t1l.feature.basket.checkout.domen.model.Address
import config.ConfigRepository as EditableAddressRepository

class EditableAddressRepositoryImpl(context: Context) : EditableAddressRepository,
	CoroutineScope {

	private val addresses = mutableMapOf<String, Address>()

	private val preferences = context.getSharedPreferences("address", Context.MODE_PRIVATE)
	private val gson = Gson()

	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO

	/**
	 * Holds only an EditableAddress; a user address or a removal leaves it null.
	 */
	private val mutableState = MutableStateFlow<Address?>(null)
	override val state: Flow<Address?> = mutableState

	/**
	 * A stored id marks a user address; an entry without one becomes an editable address.
	 */
	private fun SavedAddress.toAddress() = if (id != null) {
		Address.UserAddress(id, address, latitude, longitude)
	} else {
		Address.EditableAddress(address, latitude, longitude)
	}

	private fun Address.toSavedAddress() = SavedAddress(
		id = (this as? Address.UserAddress)?.id,
		address = name,
		latitude = latitude,
		longitude = longitude
	)

	@Keep
	data class SavedAddress(
		val id: String?,
		val address: String,
		val latitude: Double,
		val longitude: Double
	)

	private fun Region.key() = "address_$id"

	override suspend fun getAddress(region: Region): Address? = withContext(coroutineContext) {
		// A cache hit returns without updating the flow.
		addresses[region.id]?.let { return@withContext it }

		try {
			// A missing key gives null, which is not cached; any result replaces the flow value,
			// which stays null unless it is an editable address.
			async {
				preferences.getString(region.key(), null)?.let { json ->
					gson.fromJson(json, SavedAddress::class.java)!!.toAddress().also {
						addresses[region.id] = it
					}
				}
			}.await().also { mutableState.value = it as? Address.EditableAddress }
		} catch (e: Exception) {
			Logger.d(e)
			null
		}
	}

	override fun setAddress(region: Region, address: Address) {
		mutableState.value = address as? Address.EditableAddress

		// The flow is set before this check, so setting an equal address again republishes it but
		// skips the write.
		if (addresses[region.id] == address) return
		addresses[region.id] = address

		launch {
			try {
				preferences.edit {
					putString(region.key(), gson.toJson(address.toSavedAddress()))
				}
			} catch (e: Exception) {
				Logger.d(e)
			}
		}
	}

	override fun removeAddress(region: Region) {
		addresses.remove(region.id)
		mutableState.value = null

		// The map and flow clear at once; the preference entry is removed later on the IO
		// dispatcher.
		launch {
			preferences.edit { remove(region.key()) }
		}
	}

}
