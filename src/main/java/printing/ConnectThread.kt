package printing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import app.printing.BluetoothEvent
import java.io.IOException
import java.util.UUID

/**
 * Opens the RFCOMM (serial port profile) socket to a Bluetooth printer off the main thread and
 * reports the outcome through onEvent: ShowPrinterOptions once connected, ConnectionError.Failed
 * when the socket cannot be opened. The open socket stays available for printing.
 */
@SuppressLint("MissingPermission")
class ConnectThread(
    private val device: BluetoothDevice?,
    private val adapter: BluetoothAdapter?,
    private val onEvent: (BluetoothEvent) -> Unit,
) : Thread() {

    @Volatile
    var socket: BluetoothSocket? = null

    override fun run() {
        // Discovery slows a connection down, so it is stopped first.
        adapter?.cancelDiscovery()
        try {
            val printerSocket = device?.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID)
                ?: throw IOException("no printer device")
            socket = printerSocket
            printerSocket.connect()
            onEvent(BluetoothEvent.ConnectionResult.ShowPrinterOptions)
        } catch (e: IOException) {
            try {
                socket?.close()
            } catch (closeError: IOException) {
            }
            onEvent(BluetoothEvent.ConnectionError.Failed)
        }
    }

    companion object {
        /** The well-known serial port profile id that Bluetooth receipt printers listen on. */
        val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
