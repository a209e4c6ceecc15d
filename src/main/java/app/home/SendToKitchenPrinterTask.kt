/*
 * Fetches the unprinted order items for one printer, publishes them to the view model, then marks
 * that printer's items printed. When the list is empty it neither publishes nor marks anything.
 */
package app.home

import com.cyvelin.cashier.ui.home.HomeViewModel

class SendToKitchenPrinterTask(
    private val viewModel: HomeViewModel,
    private val printerId: Int,
) {
    suspend operator fun invoke() {
        val items = viewModel.checkoutManager.orderItemDao.getUnprintedItems(printerId)

        if (items.isEmpty()) return
        viewModel.mutableOrderItems.value = items
        viewModel.checkoutManager.orderItemDao
            .markPrinted(printerId)
    }
}
