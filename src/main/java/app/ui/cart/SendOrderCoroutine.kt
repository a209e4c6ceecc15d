package app.ui.cart

import app.cashier.analytics.AppGlobals
import com.cyvelin.cashier.ui.cart.CartFragment
import invoice.printInvoiceSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cashier.order.OrderPrintingData

/**
 * Same guard as cartOrderCoroutine; suspends until printing finishes on IO.
 */
suspend fun CartFragment.sendOrderCoroutine(order: OrderPrintingData) {
    if (AppGlobals.current != null) {
        withContext(Dispatchers.IO) {
            printInvoiceSuspend(order)
        }
    }
}
