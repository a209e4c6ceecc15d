package app.cashier.orders

import androidx.paging.PagingData
import androidx.paging.map
import com.cyvelin.cashier.model.local.misc.OrderUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the items of every paging data emitted upstream to order list items.
 */
internal class OrderUiFlow(
    private val upstream: Flow<PagingData<OrderUiModel.OrderItem>>
) : Flow<PagingData<OrderUiModel.OrderItem>> {

    /**
     * Every collect starts a new collection of the upstream flow, so this flow stays as cold as
     * its source.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<OrderUiModel.OrderItem>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<PagingData<OrderUiModel.OrderItem>>
    ) : FlowCollector<PagingData<OrderUiModel.OrderItem>> {
        override suspend fun emit(value: PagingData<OrderUiModel.OrderItem>) {
            // The mapper is applied to the items inside each page, not to the flow itself.
            val itemData = value.map(GetOrdersSuspendFunction())
            downstream.emit(itemData)
        }
    }
}
