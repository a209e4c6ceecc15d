/*
 * Data access for managers and their shifts: getAll hands back the manager list as a Flow to
 * collect, while each other call runs once when awaited.
 */
package app.cashier.dao

import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.model.local.models.Shift
import kotlinx.coroutines.flow.Flow

/**
 * Every method except getAll is a suspend function.
 */
interface ManagerShiftDao {

    fun getAll(): Flow<List<Manager>>

    suspend fun insertShift(shift: Shift): Long

    suspend fun deleteManager(manager: Manager)

    suspend fun deleteAllManagers()

    suspend fun getManagerCount(): Int

    suspend fun setOpenShiftsEndTime(endTime: Long)

    suspend fun upsertManager(manager: Manager): Long
}
