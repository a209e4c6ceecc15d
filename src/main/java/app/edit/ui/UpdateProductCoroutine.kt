package app.edit.ui

import android.app.Activity
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.edit.EditViewModel

/**
 * Saves the edited product under its own id. The editor builds it without a photo; a product
 * shown by a photo gets the newly picked image copied in, as InsertProductCoroutine does.
 */
class UpdateProductCoroutine(
    private val viewModel: EditViewModel,
    private val product: Product,
    private val activity: Activity,
) {
    suspend fun invoke() {
        // Read before the first suspension: the editor form is cleared right after the launch.
        val picked = viewModel.imageUri
        viewModel.repository.productDao.update(product)
        if (product.image == null && picked != null) {
            viewModel.repository.productDao.updatePhoto(product.id, copyProductPhoto(activity, picked, product.id))
            viewModel.imageUri = null
        }
    }
}
