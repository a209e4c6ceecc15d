/*
 * Draws an order as a receipt bitmap and sends its bytes to the printer through the main activity.
 * The paper type comes from the receipt settings, and nothing is sent when AppGlobals.toBytes
 * returns null.
 */
package app.home

import app.cashier.analytics.AppGlobals
import app.cashier.order.OrderPrintingData
import app.printing.PrinterConfiguration
import app.printing.ReceiptBitmaps
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.ui.home.HomeFragment
import com.cyvelin.cashier.ui.main.MainActivity
import app.preferences.AppScheduler

fun receiptPrintTask(
    fragment: HomeFragment,
    checkout: OrderPrintingData
) {
    // This throws if the preferences are not an AppScheduler.
    val pType = (fragment.viewModel.checkoutManager.preferences as AppScheduler).receiptText()
    // With no printer type set, the layout falls back to 58 mm receipt paper.
    val printer = pType.printerType ?: PrinterType.RECEIPT_58MM
    val bitmap = ReceiptBitmaps.drawOrderReceipt(
        PrinterConfiguration(printer),
        checkout
    )
    AppGlobals.toBytes(bitmap)?.let { bytes ->
        (fragment.activity as MainActivity).sendToPrinter(bytes)
    }
}
