package app.cashier.dao

import app.tuples.DriverWithOrders
import com.cyvelin.cashier.model.local.models.Driver
import kotlinx.coroutines.flow.Flow

/**
 * insert and delete are suspend functions; insert resolves to the new row id.
 */
interface DriverDao {
    suspend fun insert(driver: Driver): Long

    suspend fun delete(driver: Driver)

    fun findById(id: Int): Flow<Driver>

    fun getAll(): Flow<List<DriverWithOrders>>
}
