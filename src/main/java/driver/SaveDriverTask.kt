package driver

import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.ui.drivers.DriversViewModel

/**
 * Saves the driver typed in the editor, then sets loading to true, which closes the editor.
 * When an existing driver is being edited (editedDriver), the new row keeps its id: the old row
 * is removed first, because the drivers insert does not replace an existing id.
 */
class SaveDriverTask(
    private val viewModel: DriversViewModel,
    private val driver: Driver,
) {
    suspend fun invoke() {
        viewModel.editedDriver?.let {
            driver.id = it.id
            viewModel.repository.driverDao.delete(it)
        }
        viewModel.repository.driverDao.insert(driver)
        viewModel.loading.value = true
    }
}
