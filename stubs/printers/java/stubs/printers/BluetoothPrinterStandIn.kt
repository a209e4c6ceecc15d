package stubs.printers

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * STAND-IN for a paired Bluetooth receipt printer and the system's Bluetooth stack, which can't be
 * had here: Robolectric's Bluetooth shadows (an enabled adapter, the device, an RFCOMM socket), the
 * app's own BluetoothService created and its binder registered so MainActivity's bindService gets it,
 * and, once the app's socket is connected, the ACL_CONNECTED broadcast the system sends. It keeps
 * every byte the app writes to the socket.
 */
class BluetoothPrinterStandIn(private val app: Application) {
    val service: BluetoothService = Robolectric.setupService(BluetoothService::class.java)
    private val received = ByteArrayOutputStream()

    init {
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BluetoothService::class.java), service.binder)
    }

    /** Waits (up to 10 s) for the app's socket to connect, keeps what it writes, and announces the link. */
    fun link() {
        val end = System.currentTimeMillis() + 10_000
        while (service.connectThread?.socket?.isConnected != true) {
            check(System.currentTimeMillis() < end) { "the app did not connect" }
            Thread.sleep(10)
        }
        val sink = shadowOf(service.connectThread!!.socket).outputStreamSink
        Thread {
            val buffer = ByteArray(8192)
            while (true) {
                val n = try { sink.read(buffer) } catch (e: java.io.IOException) { -1 }
                if (n < 0) break
                synchronized(received) { received.write(buffer, 0, n) }
            }
        }.apply { isDaemon = true }.start()
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, service.device))
    }

    /** Every byte written to the printer so far. */
    fun bytes(): ByteArray = synchronized(received) { received.toByteArray() }
}
