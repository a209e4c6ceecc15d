package app.cashier.dao

import com.cyvelin.cashier.model.local.models.Driver
import kotlinx.coroutines.flow.Flow

import app.tuples.DriverWithOrders

/**
 * Suspend functions, except the two flows; insert resolves to a Long row id.
 */
interface DriverDao {
    suspend fun insert(driver: Driver): Long

    suspend fun delete(driver: Driver)

    fun findById(id: Int): Flow<Driver>

    fun getAll(): Flow<List<DriverWithOrders>>
}
