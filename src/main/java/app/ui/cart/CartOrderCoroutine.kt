package app.ui.cart

import app.cashier.analytics.AppGlobals
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.cart.CartFragment
import invoice.printInvoiceSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cashier.order.OrderPrintingData

suspend fun CartFragment.cartOrderCoroutine(
    it: List<OrderItem>,
) {
    val printingData = OrderPrintingData(it, tableId = args.tableId)
    // Nothing is printed when AppGlobals.current is null; printing runs on the IO dispatcher, off
    // the main thread.
    if (AppGlobals.current != null) {
        withContext(Dispatchers.IO) {
            printInvoiceSuspend(printingData)
        }
    }
}
