package app.cashier.orders

import app.cashier.analytics.AppGlobals
import app.cashier.order.OrderPrintingData
import app.core.CoroutineLauncher
import printing.PrintInvoiceSuspend
import kotlinx.coroutines.Dispatchers

/**
 * Prints the order data on the network printer, if one is set, off the main thread.
 */
private class PrintToNetworkCoroutine(
    private val printData: OrderPrintingData
) {
    suspend operator fun invoke() {
        // Without a printer connection, nothing is printed and the call returns at once.
        if (AppGlobals.printerConnection != null) {
            // The print runs on the IO dispatcher because it does network work.
            CoroutineLauncher.runOn(Dispatchers.IO, PrintInvoiceSuspend(printData))
        }
    }
}
