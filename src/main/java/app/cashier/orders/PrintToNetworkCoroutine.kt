package app.cashier.orders

import app.cashier.analytics.AppGlobals
import app.cashier.order.OrderPrintingData
import printing.PrintInvoiceSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prints the order data on the network printer, if one is set, off the main thread.
 */
class PrintToNetworkCoroutine(
    private val printData: OrderPrintingData
) {
    suspend operator fun invoke() {
        // Without a printer connection, nothing is printed and the call returns at once.
        if (AppGlobals.kitchenPrinter != null) {
            // The print runs on the IO dispatcher because it does network work.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, PrintInvoiceSuspend(printData, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
