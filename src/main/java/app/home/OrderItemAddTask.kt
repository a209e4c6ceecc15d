package app.home

import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.home.HomeViewModel

suspend fun orderItemAddTask(
    homeViewModel: HomeViewModel,
    orderItem: OrderItem
) {
    val tableId = orderItem.tableId
    // The lookup is per product and per table.
    val unOrderedProduct = homeViewModel.checkoutManager.orderItemDao.findUnprintedItem(orderItem.productId, tableId)

    // an existing unprinted line gets its count raised, otherwise the item is inserted
    unOrderedProduct?.takeIf { !it.isPrinted }
        ?.let {
            // A printed line is never incremented; a new row is inserted instead.
            homeViewModel.checkoutManager.orderItemDao.incrementCount(it.id)
        } ?: homeViewModel.checkoutManager.orderItemDao.insertItem(orderItem)
}
