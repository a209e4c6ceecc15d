package driver

import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.ui.drivers.DriversViewModel

/** Deletes the driver chosen in the driver actions sheet. */
class DriverActionTask(
    private val viewModel: DriversViewModel,
    private val driver: Driver,
) {
    suspend operator fun invoke() {
        viewModel.repository.driverDao.delete(driver)
    }
}
