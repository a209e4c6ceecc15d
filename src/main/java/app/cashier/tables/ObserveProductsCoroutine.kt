/*
 * Streams the view model's product paging data into the fragment's adapter in a coroutine on the
 * given scope, and returns its Job.
 */
package app.cashier.tables

import com.cyvelin.cashier.ui.tables.TableOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObserveProductsCoroutine(
    private val activity: TableOrderFragment
) {
    fun launch(scope: CoroutineScope): Job {
        return scope.launch {
            // Unlike LoadProductsCoroutine, this keeps the current list on screen until the first
            // emission replaces it.
            activity.viewModel
                .getProductFlow()
                .collectLatest { productResource ->
                    activity.productsAdapter
                        .submitData(productResource)}
        }
    }
}
