package app.session.sync

import app.base.BaseRepository
import app.cashier.dao.ManagerShiftDao
import app.preferences.AppScheduler
import com.cyvelin.cashier.model.local.models.Manager

/**
 * The managers and their shifts (the managers/shifts DAO) and the preferences.
 */
class ShiftRepository(
    @JvmField val dao: ManagerShiftDao,
    @JvmField val preferences: AppScheduler,
) : BaseRepository() {

    /** Adds the manager, or replaces the one with the same id. */
    suspend fun saveManager(manager: Manager) = dao.upsertManager(manager)

    /**
     * Ends the open shift (every shift without an end time ends now) and tells whether managers
     * exist, i.e. whether the next manager must sign in with a PIN.
     */
    suspend fun isShiftOpen(): Boolean {
        dao.setOpenShiftsEndTime(System.currentTimeMillis())
        return dao.getManagerCount() > 0
    }
}
