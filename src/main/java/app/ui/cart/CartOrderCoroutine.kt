package app.ui.cart

import app.cashier.analytics.AppGlobals
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.cart.CartFragment
import printing.PrintInvoiceSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cashier.order.OrderPrintingData
import com.cyvelin.cashier.model.local.enums.OrderType

suspend fun CartFragment.cartOrderCoroutine(
    it: List<OrderItem>,
) {
    val printingData = OrderPrintingData(it, 0, 0, /* tableNumber = */ args.tableId, null, OrderType.DINE_IN, null, null, null, true)
    // Nothing is printed when no kitchen printer is set; printing runs on the IO dispatcher, off
    // the main thread.
    if (AppGlobals.kitchenPrinter != null) {
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (PrintInvoiceSuspend(printingData, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
