/*
 * Draws the order as a receipt bitmap sized for the saved printer type, using 58 mm when none is
 * saved, converts it to bytes and sends them through MainActivity.
 */
package app.ui.cart

import app.cashier.analytics.AppGlobals
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.ui.cart.CartFragment
import com.cyvelin.cashier.ui.main.MainActivity
import app.cashier.order.OrderPrintingData
import app.printing.PrinterConfiguration
import app.printing.ReceiptBitmaps

suspend fun CartFragment.printReceiptCoroutine(order: OrderPrintingData) {
    val type = cartViewModel.repository.preferences.receiptText().printerType ?: PrinterType.RECEIPT_58MM
    val config = PrinterConfiguration(type)
    val bytes = AppGlobals.toBytes(ReceiptBitmaps.drawOrderReceipt(config, order))

    // Nothing is sent when toBytes returns null; the cast requires the fragment to be hosted by
    // MainActivity.
    bytes?.also { (activity as MainActivity).sendToPrinter(it) }
}
