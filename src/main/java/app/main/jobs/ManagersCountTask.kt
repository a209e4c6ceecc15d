/*
 * Sets the connection flag true only when at least one manager is stored and the view model has no
 * manager yet.
 */
package app.main.jobs

import com.cyvelin.cashier.ui.main.MainViewModel

class ManagersCountTask(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        val managerCount = viewModel.sessionStore.dao.getManagerCount()
        viewModel.isConnectedMutable.value = managerCount > 0 && viewModel.manager == null
    }
}
