package driver

import com.cyvelin.cashier.ui.drivers.DriversViewModel

/**
 * Collects the drivers with today's order totals into driverItems; every change to the drivers
 * or orders tables emits a new list. Returns only when the flow completes.
 */
class LoadDriversTask(
    private val viewModel: DriversViewModel,
) {
    suspend fun invoke() {
        viewModel.repository.getDrivers().collect {
            viewModel.mutableDriverItems.value = it
        }
    }
}
