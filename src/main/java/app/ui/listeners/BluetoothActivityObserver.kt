/*
 * Links the Bluetooth setup screen to system results and view-model events. It takes the device
 * chosen in the picker and stores it as the selected printer. It also handles each
 * Event<BluetoothEvent> at most once, by launching enable or permission requests, showing sheets
 * or snackbars, or starting association. CheckLocation leads to EnableBluetooth, which is posted
 * to bluetoothService.events once GPS is on.
 */
package app.ui.listeners

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.model.BluetoothPrinter
import com.cyvelin.cashier.R
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity
import com.cyvelin.core.data.events.Event
import app.view.helpers.showRedSnackbar
import app.printing.BluetoothEvent

class BluetoothActivityObserver(private val activity: BluetoothActivity) :
    ActivityResultCallback<ActivityResult>, Observer<Event<BluetoothEvent>> {

    /**
     * The device comes from the EXTRA_DEVICE extra of the returned intent; a missing intent or
     * extra gives null and nothing changes.
     */
    override fun onActivityResult(result: ActivityResult) {
        val device = result?.data?.run {
            getParcelableExtra<BluetoothDevice>(CompanionDeviceManager.EXTRA_DEVICE)
        }

        // Only the first chosen device is kept; once viewModel.selectedPrinter is set, later results are
        // ignored.
        if (device != null && activity.viewModel.selectedPrinter == null) {
            // Hides the searching group and shows the printer group so the chosen device appears.
            activity.binding.apply {
                groupSearching.visibility = View.GONE
                groupPrinter.visibility = View.VISIBLE
            }

            //save the printer
            activity.viewModel.selectedPrinter = BluetoothPrinter(device.name, device.address, null)
            activity.binding.tvPrinterName.text = device.name
        }
    }

    override fun onChanged(event: Event<BluetoothEvent>) {
        // getContentIfNotHandled yields null once the event has been taken, so a redelivered event
        // is ignored.
        event.getContentIfNotHandled()?.also { bluetoothEvent ->
            if (bluetoothEvent == BluetoothEvent.EnableBluetooth) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.permissionLauncher.launch(intent)
            } else if (bluetoothEvent == BluetoothEvent.RequestPermissions) {
                // Both scan and connect permissions are requested in one launch through
                // companionLauncher.
                val friendlyPermissions =
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                activity.companionLauncher.launch(friendlyPermissions)
            } else if (bluetoothEvent == BluetoothEvent.ShowPermissionSheet) {
                // bluetoothAdapterHolder must hold a RequestBluetoothPermissionSheet; any other
                // type fails the cast.
                val sheet = activity.bluetoothAdapterHolder.value as RequestBluetoothPermissionSheet
                sheet.show(activity.supportFragmentManager, "RequestBluetoothPermissionSheet")
            } else if (bluetoothEvent is BluetoothEvent.ConnectionResult) {
                // Only Failed and ShowPrinterOptions have their own handling; every other
                // connection result shows the generic problem snackbar.
                when (bluetoothEvent) {
                    BluetoothEvent.ConnectionResult.Failed ->
                        showRedSnackbar(activity.binding.root, activity.getString(R.string.failed_connecting_bluetooth))
                    BluetoothEvent.ConnectionResult.ShowPrinterOptions -> {
                        // printerHelperHolder must hold a BluetoothPrinterOptionSheet for this
                        // cast to succeed.
                        val sheet = activity.printerHelperHolder.value as BluetoothPrinterOptionSheet
                        sheet.show(activity.supportFragmentManager, "BluetoothPrinterOptionSheet")
                    }
                    else -> showRedSnackbar(activity.binding.root, activity.getString(R.string.problem_connecting_bluetooth))
                }
            } else if (bluetoothEvent == BluetoothEvent.CheckLocation) {
                //check if gps is enabled
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // With GPS off, the user is asked to enable location first; only with GPS on does
                // the flow go on to enabling Bluetooth.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val sheet =
                        activity.defaultDeviceHolder.value as EnableLocationSheet
                    sheet.show(activity.supportFragmentManager, "EnableLocationSheet")
                } else {
                    // Posts a fresh EnableBluetooth event instead of acting directly, so the
                    // enable request goes through the same event stream.
                    activity.bluetoothService.events.setValue(
                        Event(BluetoothEvent.EnableBluetooth)
                    )
                }
            } else if (bluetoothEvent == BluetoothEvent.Associate) {
                // Association is left entirely to the activity.
                activity.associateDevice()
            }
        }
    }
}
