/*
 * Wraps an upstream flow of paged order items, fed by OrderUiFlow, and passes each page downstream
 * with separator entries inserted between neighbouring items. Nothing runs until a collector
 * collects it.
 */
package app.cashier.orders

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.cyvelin.cashier.model.local.misc.OrderUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inserts separators between the order list items of every paging data emitted upstream.
 */
internal class OrderModelFlow(
    private val upstream: OrderUiFlow
) : Flow<PagingData<OrderUiModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<OrderUiModel>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<PagingData<OrderUiModel>>
    ) : FlowCollector<PagingData<OrderUiModel.OrderItem2>> {
        override suspend fun emit(value: PagingData<OrderUiModel.OrderItem2>) {
            // The cast presents the generator object as the separator function insertSeparators
            // expects. That function receives each adjacent pair of items, with null standing in
            // at either end of the page.
            @Suppress("UNCHECKED_CAST")
            val separatedData = value.insertSeparators(generator = LatestOrderDateSuspendFunction(null) as suspend (OrderUiModel.OrderItem2?, OrderUiModel.OrderItem2?) -> OrderUiModel?)
            downstream.emit(separatedData)
        }
    }
}
