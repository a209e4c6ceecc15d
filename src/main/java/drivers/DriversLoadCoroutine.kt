package drivers

import com.cyvelin.cashier.ui.drivers.DriversViewModel

/**
 * Loads the drivers with today's order totals (DriverDao.getAll) into the view model's driver
 * items; it keeps collecting, so later changes to the drivers table reach the observers too.
 */
class DriversLoadCoroutine(
    private val viewModel: DriversViewModel
) {
    suspend operator fun invoke() {
        viewModel.repository.driverDao.getAll().collect { drivers ->
            viewModel.mutableDriverItems.value = drivers
        }
    }
}
