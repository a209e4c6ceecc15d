package app.home

import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.home.HomeFragment
import f1.x1_2

/**
 * This is suspending, so it must be called from a coroutine.
 */
suspend fun HomeFragment.homeFragmentSubmitProducts(
    products: List<Product>
) {
    productsAdapter.j(
        x1_2.a(
            products
        )
    )
}
