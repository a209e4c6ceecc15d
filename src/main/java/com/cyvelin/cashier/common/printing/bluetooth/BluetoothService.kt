/*
 * Bound Android service that owns the Bluetooth adapter, allows one connection attempt while its
 * connecting flag is set, and reports results through the events LiveData. onCreate fetches the
 * adapter and posts a permission or location prompt depending on the API level. A bound client
 * then calls connect with a device address, which starts a ConnectThread whose callback posts its
 * outcome to the same events stream.
 */
package com.cyvelin.cashier.common.printing.bluetooth

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.printing.BluetoothEvent
import printing.ConnectThread
import com.cyvelin.core.data.events.Event

@SuppressLint("MissingPermission")
class BluetoothService: Service() {
    @JvmField
    var adapter: android.bluetooth.BluetoothAdapter? = null
    var device: BluetoothDevice? = null
    @JvmField
    var connectThread: ConnectThread? = null

    /**
     * Clients that bind get this binder and call getService to reach the running instance
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BluetoothService = this@BluetoothService
    }

    val binder = LocalBinder()

    @JvmField
    val events = MutableLiveData<Event<BluetoothEvent>>()

    @JvmField
    var connecting = false

    /**
     * The call is rejected with a Disconnected event when the adapter is null or off, or when an
     * earlier attempt has set connecting. Otherwise the address is resolved to a device and the
     * socket work is handed to ConnectThread.
     */
    fun connect(bluetoothAddress: String) {
        Log.d(null, "connect: $bluetoothAddress")
        if (adapter?.isEnabled != true ||
            connecting
            ) {
            events.postValue(Event(BluetoothEvent.ConnectionError.Disconnected))
            return
        }
        device = adapter?.getRemoteDevice(bluetoothAddress)

        // postValue lets this callback deliver its event even when it is called from a background
        // thread.
        connectThread = ConnectThread(device, adapter) { socket ->
            events.postValue(Event(socket))
        }
        connectThread?.start()
        // The flag is set after start, so every later connect call is answered with Disconnected
        // while it stays true.
        connecting = true
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        adapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        // API 31+ posts RequestPermissions first; API 26–30, where no runtime Bluetooth permission
        // exists, goes on to CheckLocation; below 26 nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+  (API 31)
            events.postValue(Event(BluetoothEvent.RequestPermissions))
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+  (API 26)
            events.postValue(Event(BluetoothEvent.CheckLocation))
        }
    }
}
