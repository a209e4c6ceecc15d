package com.cyvelin.cashier.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BluetoothPrinter
import app.session.sync.ProfileRepository
import app.session.sync.ShiftRepository
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.core.data.events.Event
import com.onesignal.OneSignal
import kotlinx.coroutines.launch

class MainViewModel(
	@JvmField val preferences: ProfileRepository,
	@JvmField val sessionStore: ShiftRepository
) : ViewModel() {

	@JvmField var manager: Manager? = null
	private val connectionEvent = MutableLiveData<Event<Boolean>>()
	@JvmField val connectionEventLive: LiveData<Event<Boolean>> = connectionEvent

	@JvmField val isConnectedMutable = MutableLiveData<Boolean>()
	@JvmField val isConnected: LiveData<Boolean> = isConnectedMutable

	/**
	 * Returns null when no printer MAC is saved. A missing name falls back to "", and a missing
	 * type falls back to RECEIPT_58MM.
	 */
	fun getPrinterConfig() =
		preferences.userPreferences?.printerMac?.let {
			BluetoothPrinter(
				preferences.userPreferences?.printerName ?: "",
				preferences.userPreferences?.printerMac ?: "",
				preferences.userPreferences?.printerType ?: PrinterType.RECEIPT_58MM,
			)
		}

	fun registerNotification() {
		val settings = preferences.userPreferences
		// If OneSignal has no device state or user id yet, nothing is sent. A later call checks
		// again.
		OneSignal.getDeviceState()?.let {
			it.userId?.let { userId ->
				// the player id is only sent once
				if (!settings.playerIdRegistered) {
					viewModelScope.launch {
						// The empty collect only runs the flow so that the save takes place.
						preferences.savePlayerId(userId).collect { }
					}
				}
			}
		}

	}


	/** The notification permission was granted (API 33+): the player id can be sent now. */
	fun onPermissionGranted() = registerNotification()

	/**
	 * The Bluetooth pairing screen came back with RESULT_OK: it has connected the printer it saved,
	 * so the shell shows the printer as connected.
	 */
	fun onActivityResultOk(connected: Boolean) = setConnected(connected)

	fun setConnected(connected: Boolean) {
		viewModelScope.launch {
			// LiveData.value must be set on the main thread, which viewModelScope uses.
			connectionEvent.value = Event(connected)
		}
	}

}
