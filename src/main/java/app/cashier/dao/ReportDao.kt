package app.cashier.dao

import app.tuples.TableWithItemSum
import com.cyvelin.cashier.model.local.models.Table
import kotlinx.coroutines.flow.Flow

/**
 * The tables DAO as AppDatabase hands it out (implemented by TableDao).
 */
interface ReportDao {

    /** Every table with the sum and the oldest time of its open (unordered) items. */
    fun getAll(): Flow<List<TableWithItemSum>>

    suspend fun insertTables(tables: ArrayList<Table>)

    suspend fun deleteAllTables()

    /** Deletes the open items of every table whose id is above nextTableId. */
    suspend fun deleteOrderItemsAfterTable(nextTableId: Int)

    /** Restarts the tables id sequence, so new tables are numbered from 1. */
    suspend fun resetSequence()

    /** setTablesCount(tableLimit) in one transaction. */
    suspend fun resetTable(tableLimit: Int)

    /** Replaces the tables by tables 1 … count and drops the open items of removed tables. */
    suspend fun setTablesCount(count: Int) {
        deleteAllTables()
        resetSequence()
        insertTables(ArrayList((1..count).map { Table() }))
        deleteOrderItemsAfterTable(count)
    }
}
