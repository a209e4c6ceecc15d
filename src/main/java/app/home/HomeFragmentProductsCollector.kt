/*
 * Pushes the product paging flow into productsAdapter; collectLatest drops a pending submit once
 * newer data arrives.
 */
package app.home

import com.cyvelin.cashier.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeFragment.homeFragmentProductsCollector() {
    viewModel.getProductFlow()
        .collectLatest {
            productsAdapter.submitData(it)
        }
}
