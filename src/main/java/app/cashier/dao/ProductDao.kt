/*
 * Product queries whose writes suspend; insert resolves to the new row id, which
 * InsertProductCoroutine passes to updatePhoto.
 */
package app.cashier.dao

import com.cyvelin.cashier.model.local.models.Product
import kotlinx.coroutines.flow.Flow

interface ProductDao {
    suspend fun insert(product: Product): Long

    suspend fun update(product: Product)

    suspend fun delete(product: Product)

    suspend fun updatePhoto(id: Int, photo: String?)

    fun getByCategory(categoryId: Int?): Flow<List<Product>>

    fun getAll(): ProductListQuery

}
