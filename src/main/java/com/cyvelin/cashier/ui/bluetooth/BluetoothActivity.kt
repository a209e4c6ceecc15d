/*
 * Runs the screen for picking a Bluetooth printer. onCreate sets up the view binding and the click
 * handlers. Each onStart binds BluetoothService and registers a receiver for device broadcasts,
 * and onStop undoes both, so the two calls must stay paired. While discovery runs, the receiver
 * stores the first device it finds in the view model and switches the layout from the searching
 * group to the printer group. The sheets are built lazily on first access. The result launchers
 * are created as property initializers, before the activity starts.
 */
package com.cyvelin.cashier.ui.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.companion.AssociationRequest
import android.companion.BluetoothDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.model.BluetoothPrinter
import com.cyvelin.cashier.databinding.ActivityBluetoothBinding
import bluetoothui.BluetoothActivityBase
import app.ui.listeners.BluetoothActivityObserver
import app.ui.listeners.BluetoothClickListener
import app.ui.listeners.BluetoothPrinterOptionSheet
import app.ui.listeners.CompanionDeviceCallback
import bluetoothui.EnableBluetoothSheet
import app.ui.listeners.EnableLocationSheet
import app.ui.listeners.RequestBluetoothPermissionSheet
import app.ui.listeners.ScreenClickListener
import app.cashier.callbacks.CallbackDispatcher
import app.cashier.callbacks.ClickHandler
import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService

class BluetoothActivity : BluetoothActivityBase() {

    /**
     * Scoped to this activity, so selectedPrinter survives configuration changes while the
     * activity instances do not.
     */
    val viewModel by viewModels<BluetoothViewModel>()

    lateinit var binding: ActivityBluetoothBinding
    /**
     * Set only in onServiceConnected. Reading it before the first connection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bluetoothService: BluetoothService

    /**
     * Wrapped in a Lazy, so the sheet and its action are built on the first read of .value and
     * then reused.
     */
    val printerAdapterHolder = lazy {
        EnableBluetoothSheet(EnableBluetoothAction(this))
    }

    val printerHelperHolder = lazy {
        BluetoothPrinterOptionSheet(PrinterSelectedHandler(this))
    }

    /**
     * The same observer class also receives service events in onServiceConnected.
     */
    val enableBluetoothLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            BluetoothActivityObserver(this)
        )

    val defaultDeviceHolder = lazy { EnableLocationSheet() }

    val bluetoothAdapterHolder = lazy {
        RequestBluetoothPermissionSheet(BluetoothPermissionRequest(this))
    }

    /**
     * Registered in onStart and unregistered in onStop, so it only runs while the activity is
     * started and binding is already set.
     */
    val deviceFoundReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {

                BluetoothDevice.ACTION_FOUND -> {

                    // Discovery has found a device. Get the BluetoothDevice
                    // object and its info from the Intent.
                    val device = intent.getParcelableExtra<BluetoothDevice>(
                        BluetoothDevice.EXTRA_DEVICE
                    )

                    // A broadcast without a device extra yields null and is ignored. Inside apply,
                    // this is the BluetoothDevice, not the activity.
                    device?.apply {

                        // Only the first device found is kept as the printer; later ACTION_FOUND
                        // broadcasts change nothing while viewModel.selectedPrinter is non-null.
                        if (viewModel.selectedPrinter == null) {
                            binding.groupSearching.visibility = View.GONE
                            binding.groupPrinter.visibility = View.VISIBLE
                            // The name may be null for a device that reports none. The third field
                            // stays null here.
                            viewModel.selectedPrinter = BluetoothPrinter(
                                this.name,
                                this.address, null
                            )
                            binding.tvPrinterName.text = this.name
                        }

                    }

                }

            }

        }
    }

    /**
     * Every registerForActivityResult call here runs during construction, because registering
     * after the activity reaches STARTED throws.
     */
    var permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BluetoothEnabledCallback(this)
    )

    val companionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher(1, this) as ActivityResultCallback<Map<String, Boolean>>
    )

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the binder comes from the same process, as returned by
            // BluetoothService.
            val binder = service as BluetoothService.LocalBinder
            bluetoothService = binder.getService()
            // This callback can run again after each onStart rebind. Clearing this owner's
            // observers first keeps one observer, so each event is handled once rather than once
            // per bind.
            bluetoothService.events.removeObservers(this@BluetoothActivity)
            bluetoothService.events.observe(this@BluetoothActivity, BluetoothActivityObserver(this@BluetoothActivity))
        }

        // Nothing is cleared here, so bluetoothService keeps the last instance it received.
        override fun onServiceDisconnected(arg0: ComponentName) {}

    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

    // Asks the companion device manager to pair a single Bluetooth device.
    fun associateDevice() {
        val deviceManager = getSystemService(Context.COMPANION_DEVICE_SERVICE) as CompanionDeviceManager
        // The builder sets no criteria, so the filter matches any Bluetooth device.
        val deviceFilter: BluetoothDeviceFilter = BluetoothDeviceFilter.Builder()
            .build()
        val pairingRequest: AssociationRequest = AssociationRequest.Builder()
            .addDeviceFilter(deviceFilter)
            .setSingleDevice(true)
            .build()
        deviceManager.associate(pairingRequest, CompanionDeviceCallback(this), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBluetoothBinding.inflate(layoutInflater)
        this.binding = binding
        val view = binding.root
        setContentView(view)
        binding.btnConnect.setOnClickListener(
            BluetoothClickListener(this, 0)
        )
        binding.btnSearch.setOnClickListener(
            BluetoothClickListener(this, 1)
        )
        binding.btnSkip.setOnClickListener(ScreenClickListener(0, this))
        binding.lytDevice.setOnClickListener(ClickHandler(2, this))
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(this, BluetoothService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives
        // asynchronously, after onStart returns.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        val filter = IntentFilter()
        filter.apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        registerReceiver(deviceFoundReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on onStart having run.
        unbindService(serviceConnection)
        unregisterReceiver(deviceFoundReceiver)
    }
}
