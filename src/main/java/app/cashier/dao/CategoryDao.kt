package app.cashier.dao

import com.cyvelin.cashier.model.local.models.Category
import kotlinx.coroutines.flow.Flow

interface CategoryDao {

    /**
     * Writes are suspend functions. getAll returns a Flow and does not suspend.
     */
    suspend fun insert(category: Category)

    suspend fun update(category: Category)

    fun getAll(): Flow<List<Category>>
}
