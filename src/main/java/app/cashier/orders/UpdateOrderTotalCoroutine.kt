package app.cashier.orders

import com.cyvelin.cashier.model.local.models.Order
import com.cyvelin.cashier.ui.orders.OrdersViewModel

/** Recomputes the order total for the item to be deleted and publishes the updated order. */
class UpdateOrderTotalCoroutine(
    private val viewModel: OrdersViewModel
) {
    suspend operator fun invoke() {
        // Reads selectedItem at call time, so that item must be set before this runs.
        val updated: Order = viewModel.orderRepository.orderApi.getOrderForItem(viewModel.selectedItem)
        viewModel.mutableOrders.setValue(updated)
    }
}
