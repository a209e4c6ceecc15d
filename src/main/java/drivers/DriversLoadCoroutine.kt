package drivers

import com.cyvelin.cashier.ui.drivers.DriversViewModel

/**
 * Keeps the drivers list (with each driver's total for today) in the view model until the scope
 * ends: the list screen shows driverItems, the customer sheet picks from driverList.
 */
class DriversLoadCoroutine(
    private val viewModel: DriversViewModel,
) {
    suspend operator fun invoke() {
        viewModel.repository.driverDao.getAll().collect { items ->
            viewModel.driverList = items.map { it.driver }
            viewModel.mutableDriverItems.value = items
        }
    }
}
