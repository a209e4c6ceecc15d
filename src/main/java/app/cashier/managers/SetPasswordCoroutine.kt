package app.cashier.managers

import com.cyvelin.cashier.model.local.models.Shift
import com.cyvelin.cashier.ui.managers.ManagersViewModel
import subscription.ItemState
import kotlinx.coroutines.delay
import java.util.Calendar

class SetPasswordCoroutine(
    private val viewModel: ManagersViewModel,
    private val passwordInput: String,
) {
    suspend fun invoke() {
        // Each input is prepended, so entering 1, 2, 3, 4 yields "4321", which is what gets
        // compared with the password.
        viewModel.searchQuery = passwordInput + viewModel.searchQuery
        // The entered code is checked once it has four characters
        when (viewModel.searchQuery.length) {
            4 -> {
                val manager = viewModel.selectedManager
                if (manager == null) {
                    viewModel.uiState.value = ItemState.WithCount(viewModel.searchQuery.length)
                    return
                }
                when (manager.password == viewModel.searchQuery) {
                    true -> {
                        // A matching code records a Shift for this manager stamped with the
                        // current time.
                        val shift = Shift(Calendar.getInstance().time, null, manager.id, 0)
                        viewModel.managerRepository.dao.insertShift(shift)
                        viewModel.uiState.value = ItemState.WithCount(viewModel.searchQuery.length)
                        // The 100 ms pause lets the full count show before the next state replaces
                        // it.
                        delay(100)
                        viewModel.uiState.value = ItemState.WithManager(manager)
                    }
                    false -> {
                        viewModel.uiState.value = ItemState.WithCount(viewModel.searchQuery.length)
                        // Only a wrong code clears searchQuery, so the next attempt starts from
                        // empty.
                        viewModel.searchQuery = ""
                        delay(100)
                        viewModel.uiState.value = ItemState.Empty
                    }
                }
            }
            else -> viewModel.uiState.value = ItemState.WithCount(viewModel.searchQuery.length)
        }
    }
}
