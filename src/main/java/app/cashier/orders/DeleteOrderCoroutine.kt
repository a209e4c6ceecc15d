/*
 * Wraps a single order deletion as a suspendable call object.
 */
package app.cashier.orders

import com.cyvelin.cashier.model.local.models.Order
import com.cyvelin.cashier.ui.orders.OrdersViewModel

/** Deletes the given order through the repository. */
class DeleteOrderCoroutine(
    private val viewModel: OrdersViewModel,
    private val order: Order
) {
    /**
     * Suspends until the order API's deleteOrder call returns, and any exception it throws reaches
     * the caller uncaught.
     */
    suspend operator fun invoke() {
        viewModel.orderRepository.orderApi.deleteOrder(order)
    }
}
