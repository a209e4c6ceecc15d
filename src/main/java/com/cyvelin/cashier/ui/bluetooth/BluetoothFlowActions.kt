package com.cyvelin.cashier.ui.bluetooth

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.model.BluetoothPrinter
import app.preferences.AppScheduler
import app.printing.BluetoothEvent
import app.session.sync.SaveUserPreferences
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.core.data.events.Event

/**
 * Button of the EnableBluetoothSheet: goes back to the "turn Bluetooth on" step of the flow.
 */
class EnableBluetoothAction(private val activity: BluetoothActivity) : () -> Unit {
    override fun invoke() {
        activity.bluetoothService.events.value = Event(BluetoothEvent.EnableBluetooth)
    }
}

/**
 * Button of the RequestBluetoothPermissionSheet: asks for the nearby-devices permissions again.
 */
class BluetoothPermissionRequest(private val activity: BluetoothActivity) : () -> Unit {
    override fun invoke() {
        activity.bluetoothService.events.value = Event(BluetoothEvent.RequestPermissions)
    }
}

/**
 * Answer to the system request to turn Bluetooth on: once it is on, the printer search starts;
 * a refusal shows the sheet that explains why Bluetooth is needed.
 */
class BluetoothEnabledCallback(private val activity: BluetoothActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.bluetoothService.events.value = Event(BluetoothEvent.Associate)
        } else {
            activity.printerAdapterHolder.value.show(activity.supportFragmentManager, "EnableBluetoothSheet")
        }
    }
}

/**
 * Save button of the BluetoothPrinterOptionSheet: stores the connected printer's name, MAC and the
 * chosen paper type, and returns to the caller with RESULT_OK.
 */
class PrinterSelectedHandler(private val activity: BluetoothActivity) : (PrinterType) -> Unit {
    override fun invoke(type: PrinterType) {
        val found = activity.viewModel.selectedPrinter ?: return
        AppScheduler(activity).edit(SaveUserPreferences(BluetoothPrinter(found.name, found.mac, type)))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
