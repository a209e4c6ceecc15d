/*
 * Logs the user out by collecting userRepository.logout() with a LogoutCollector, which reacts to
 * each emitted Result.
 */
package app.cashier.managers

import com.cyvelin.cashier.ui.managers.ManagersViewModel
import com.cyvelin.core.data.responses.Message
import result.Result
import kotlinx.coroutines.flow.FlowCollector

class LogoutCoroutine(
    private val viewModel: ManagersViewModel,
) {
    suspend fun invoke() {
        viewModel.userRepository.logout().collect(LogoutCollector(viewModel))
    }

    class LogoutCollector(
        private val viewModel: ManagersViewModel
    ) : FlowCollector<Result<Message>> {
        override suspend fun emit(value: Result<Message>) {
            // Success and Failure are handled alike, so either outcome wipes the stored
            // preferences and sets verified; other Result values are ignored.
            when (value) {
                is Result.Success, is Result.Failure -> {
                    viewModel.shiftRepository.preferences.preferences.edit().run {
                        clear()
                        apply()
                    }
                    // The flag is set only after the cleared edit is applied, once for each
                    // Success or Failure emission.
                    viewModel._verified.value = true
                }
                else -> {}
            }
        }
    }
}
