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
        // Each input is appended, so entering 1, 2, 3, 4 yields "1234", which is what gets
        // compared with the password.
        viewModel.input = viewModel.input + passwordInput
        // The entered code is checked once it has four characters
        when (viewModel.input.length) {
            4 -> {
                val manager = viewModel.selectedManager
                if (manager == null) {
                    viewModel.itemState.value = ItemState.WithCount(viewModel.input.length)
                    return
                }
                when (manager.password == viewModel.input) {
                    true -> {
                        // A matching code records a Shift for this manager stamped with the
                        // current time.
                        val shift = Shift(Calendar.getInstance().time, null, manager.id, 0)
                        viewModel.shiftRepository.dao.insertShift(shift)
                        viewModel.itemState.value = ItemState.WithCount(viewModel.input.length)
                        // The 100 ms pause lets the full count show before the next state replaces
                        // it.
                        delay(100)
                        viewModel.itemState.value = ItemState.WithManager(manager)
                    }
                    false -> {
                        viewModel.itemState.value = ItemState.WithCount(viewModel.input.length)
                        // Only a wrong code clears input, so the next attempt starts from
                        // empty.
                        viewModel.input = ""
                        delay(100)
                        viewModel.itemState.value = ItemState.Empty.INSTANCE
                    }
                }
            }
            else -> viewModel.itemState.value = ItemState.WithCount(viewModel.input.length)
        }
    }
}
