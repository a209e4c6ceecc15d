package app.cashier.orders

import app.cashier.analytics.AppGlobals
import app.cashier.order.OrderPrintingData
import app.printing.PrinterConfiguration
import app.printing.ReceiptBitmaps
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment

/**
 * Renders the order receipt for the configured printer type and hands the bytes
 * to the main activity for printing.
 */
class OrderDetailsPrintJob(
    private val fragment: OrderDetailsFragment,
    private val printData: OrderPrintingData
) {
    /**
     * Preferences are read on every call, so a changed printer type applies to the next print.
     */
    suspend operator fun invoke() {
        val settings = fragment.ordersViewModel.orderRepository.preferences.receiptText()
        // With no printer type saved, the receipt is drawn for the 58 mm receipt type.
        val type = settings.printerType ?: PrinterType.RECEIPT_58MM
        // If encoding yields null, the job ends quietly and nothing is sent to the printer.
        val bytes = AppGlobals.toPrintBytes(
            ReceiptBitmaps.drawOrderReceipt(PrinterConfiguration(type), printData)
        ) ?: return
        (fragment.activity as MainActivity).sendToPrinter(bytes)
    }
}
