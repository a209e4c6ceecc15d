/*
 * Reloads the fragment's product list: a coroutine on the given scope first empties the adapter,
 * then streams the view model's paging data into it. The returned Job lets the caller cancel
 * collection.
 */
package app.cashier.tables

import androidx.paging.PagingData
import com.cyvelin.cashier.ui.tables.TableOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoadProductsCoroutine(
    private val activity: TableOrderFragment
) {
    fun launch(scope: CoroutineScope): Job {
        return scope.launch {
            // Clear the list before collecting the fresh pages
            activity.productsAdapter
                .submitData(PagingData.empty())
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
            activity.viewModel
                .getProductFlow()
                .collectLatest { productResource ->
                    activity.productsAdapter
                        .submitData(productResource)}
        }
    }
}
