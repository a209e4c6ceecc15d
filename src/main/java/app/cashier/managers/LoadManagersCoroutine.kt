/*
 * Streams the dao's manager list into the view model: invoke collects getAll with a
 * LoadManagersCollector, which writes each emitted list to viewModel._manager.
 */
package app.cashier.managers

import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.ui.managers.ManagersViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoadManagersCoroutine(
    private val viewModel: ManagersViewModel,
) {
    suspend fun invoke() {
        // collect returns only once the flow completes, so this call suspends while getAll keeps
        // emitting.
        viewModel.shiftRepository.dao.getAll()
            .collect(LoadManagersCollector(viewModel))
    }

    class LoadManagersCollector(
        private val viewModel: ManagersViewModel
    ) : FlowCollector<List<Manager>> {
        override suspend fun emit(value: List<Manager>) {
            viewModel._manager.value = value
        }
    }
}
