package app.edit.ui

import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.edit.EditViewModel

/**
 * Deletes the product confirmed in the edit screen's dialog (by id). The product grid updates
 * through its own query.
 */
class DeleteProductCoroutine(
    private val viewModel: EditViewModel,
    private val product: Product,
) {
    suspend fun invoke() {
        viewModel.repository.productDao.delete(product)
    }
}
