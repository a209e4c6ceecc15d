/*
 * Shows the given products in the fragment's adapter as one static page, from a coroutine on the
 * given scope.
 */
package app.cashier.tables

import androidx.paging.PagingData
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.tables.TableOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateProductsCoroutine(
    private val activity: TableOrderFragment,
    private val products: List<Product>
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            // submitData with PagingData is a suspend call, so it must run inside the coroutine.
            activity.productsAdapter
                .submitData(PagingData.from(products))
        }
    }
}
