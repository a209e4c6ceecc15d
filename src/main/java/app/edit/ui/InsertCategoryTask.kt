package app.edit.ui

import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.ui.edit.EditViewModel

/**
 * Saves a new category (name and colour) from the category editor.
 */
class InsertCategoryTask(
    private val viewModel: EditViewModel,
    private val category: Category,
) {
    suspend fun invoke() {
        viewModel.repository.categoryDao.insert(category)
    }
}
