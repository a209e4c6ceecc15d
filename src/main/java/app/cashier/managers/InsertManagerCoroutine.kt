package app.cashier.managers

import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.ui.managers.ManagersViewModel

class InsertManagerCoroutine(
    private val viewModel: ManagersViewModel,
    private val manager: Manager,
) {
    suspend fun invoke() {
        // When viewModel.selectedManager is set, its id and admin flag override what the caller supplied.
        viewModel.selectedManager?.let {
            manager.id = it.id
            manager.isAdmin = it.isAdmin
        }
        viewModel.shiftRepository.saveManager(manager)
        viewModel.managerSaved.value = true
    }
}
