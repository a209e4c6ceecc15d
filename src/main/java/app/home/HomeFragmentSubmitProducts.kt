/*
 * Shows a fixed product list in productsAdapter by wrapping it as one static PagingData.
 */
package app.home

import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.home.HomeFragment
import androidx.paging.PagingData

suspend fun HomeFragment.homeFragmentSubmitProducts(
    products: List<Product>
) {
    productsAdapter.submitData(
        PagingData.from(
            products
        )
    )
}
