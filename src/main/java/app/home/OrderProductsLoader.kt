/*
 * Keeps the view model's cart in step with a table's unordered items. Each list the DAO flow emits
 * is stored in cartItems and published through mutableCartItems. orderProductsLoader suspends for
 * as long as that flow runs.
 */
package app.home

import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun orderProductsLoader(
    homeViewModel: HomeViewModel,
    tableId: Int
) {
    homeViewModel.checkoutManager.orderItemDao
        .observeUnorderedItems(tableId)
        .collect(OrderProductsObserver(homeViewModel))
}

internal class OrderProductsObserver(
    private val homeViewModel: HomeViewModel
) : FlowCollector<List<OrderItem>> {
    override suspend fun emit(list: List<OrderItem>) {
        homeViewModel.cartItems = list
        homeViewModel.mutableCartItems.value = list
    }
}
