/*
 * Deletes managers through the shift repository's dao when invoked from a suspending context.
 */
package app.cashier.managers

import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.ui.managers.ManagersViewModel

class DeleteManagerCoroutine(
    private val viewModel: ManagersViewModel,
    private val manager: Manager,
) {
    suspend fun invoke() {
        val shiftRepository = viewModel.shiftRepository
        // An admin manager clears every manager with deleteAllManagers; any other is removed on
        // its own.
        when (manager.isAdmin) {
            true -> shiftRepository.dao.deleteAllManagers()
            else -> shiftRepository.dao.deleteManager(manager)
        }
    }
}
