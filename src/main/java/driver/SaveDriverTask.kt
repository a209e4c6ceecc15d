package driver

import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.ui.drivers.DriversViewModel

/** Saves the driver from the edit screen. */
class SaveDriverTask(
    private val viewModel: DriversViewModel,
    private val driver: Driver,
) {
    suspend operator fun invoke() {
        // A driver being edited keeps its id, so its row is updated rather than a new one added.
        viewModel.editedDriver?.let { driver.id = it.id }
        viewModel.repository.driverDao.insert(driver)
        // Tells the edit screen the driver is saved.
        viewModel.loading.value = true
    }
}
