/*
 * Prints the order on the kitchen printer on the IO dispatcher, off the main thread; nothing
 * happens when no kitchen printer is set.
 */
package app.ui.cart

import app.cashier.analytics.AppGlobals
import com.cyvelin.cashier.ui.cart.CartFragment
import printing.PrintInvoiceSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cashier.order.OrderPrintingData

suspend fun CartFragment.sendOrderCoroutine(order: OrderPrintingData) {
    if (AppGlobals.kitchenPrinter != null) {
        withContext(Dispatchers.IO) {
            // PrintInvoiceSuspend is invoked as a suspend lambda with the withContext scope as its
            // receiver.
            @Suppress("UNCHECKED_CAST")
            (PrintInvoiceSuspend(order, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
