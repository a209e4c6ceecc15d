/*
 * Prints an order on the IO dispatcher and suspends until the print block returns. When
 * AppGlobals.kitchenPrinter is null, it returns at once without printing.
 */
package app.home

import app.cashier.analytics.AppGlobals
import app.cashier.order.OrderPrintingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import printing.PrintInvoiceSuspend

suspend fun checkoutPersister(
    checkout: OrderPrintingData
) {
    // only runs when the global instance has been set up
    AppGlobals.kitchenPrinter?.let {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, PrintInvoiceSuspend(checkout, null) as suspend CoroutineScope.() -> Any?)
    }
}
