package app.edit.ui

import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.ui.edit.EditViewModel

/**
 * Saves the edited category under its own id.
 */
class UpdateCategoryTask(
    private val viewModel: EditViewModel,
    private val category: Category,
) {
    suspend fun invoke() {
        viewModel.repository.categoryDao.update(category)
    }
}
