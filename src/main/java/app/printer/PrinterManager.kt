package app.printer

import app.printing.ReceiptBitmaps
import app.remote.RemoteClient
import com.cyvelin.cashier.ui.main.MainActivity

/**
 * The printer whose cash drawer the cart opens: the built-in printer on POS devices, else the
 * saved Bluetooth printer.
 */
object PrinterManager {
    val printer = CashDrawer

    object CashDrawer {
        /** ESC p 0 25 250: a kick pulse on drawer pin 2. */
        private val kick = byteArrayOf(0x1B, 0x70, 0x00, 0x19, 0xFA.toByte())

        fun openDrawer() {
            if (PosDevice.isPosDevice()) {
                (ReceiptPrinter.printer as? RemoteClient)?.service?.sendRawData(kick)
            } else {
                (ReceiptBitmaps.context as MainActivity).sendToPrinter(kick)
            }
        }
    }
}
