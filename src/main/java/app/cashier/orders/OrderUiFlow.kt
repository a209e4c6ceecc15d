/*
 * Wraps an upstream flow of paged orders and passes each page downstream with every order mapped
 * to an order list item. It is the stage before separators are added.
 */
package app.cashier.orders

import androidx.paging.PagingData
import androidx.paging.map
import com.cyvelin.cashier.model.local.misc.OrderUiModel
import com.cyvelin.cashier.model.local.models.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the orders of every paging data emitted upstream to order list items.
 */
internal class OrderUiFlow(
    private val upstream: Flow<PagingData<Order>>
) : Flow<PagingData<OrderUiModel.OrderItem2>> {

    override suspend fun collect(collector: FlowCollector<PagingData<OrderUiModel.OrderItem2>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<PagingData<OrderUiModel.OrderItem2>>
    ) : FlowCollector<PagingData<Order>> {
        override suspend fun emit(value: PagingData<Order>) {
            // The cast presents the mapper object as the per-item function PagingData.map expects,
            // so it is applied to each order in the page.
            @Suppress("UNCHECKED_CAST")
            val itemData = value.map(GetOrdersSuspendFunction(null) as suspend (Order) -> OrderUiModel.OrderItem2)
            downstream.emit(itemData)
        }
    }
}
