package com.cyvelin.cashier.ui.drivers

import androidx.lifecycle.viewModelScope
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.ui.VmTestKit
import driver.DriverActionTask
import driver.SaveDriverTask
import driver.SubmitDataContinuation
import drivers.DriversLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.DriverRepository
import validation.ValidationResult

/** J27 drivers list, J28 add/edit (and its empty-name error), J29 delete, through DriversViewModel. */
@RunWith(RobolectricTestRunner::class)
class DriversViewModelTest {
    private val db = VmTestKit.db()
    private val viewModel = DriversViewModel(DriverRepository(db.getDriverDao()))

    @After
    fun close() = db.close()

    private suspend fun names(expected: List<String>) = withTimeout(5_000) {
        while (viewModel.driverList.map { it.name } != expected) delay(20)
    }

    @Test
    fun addEditDeleteShowInTheList() = runBlocking {
        val loading = launch { DriversLoadCoroutine(viewModel)() }
        SaveDriverTask(viewModel, Driver("Omar"))()
        assertTrue(viewModel.loading.value!!)
        names(listOf("Omar"))
        assertEquals(0.0, viewModel.mutableDriverItems.value!!.single().totalOrdersToday, 0.0)

        viewModel.editedDriver = viewModel.driverList.single()
        SaveDriverTask(viewModel, Driver("Omar K"))()
        names(listOf("Omar K"))

        DriverActionTask(viewModel, viewModel.driverList.single())()
        names(listOf())
        loading.cancel()
    }

    @Test
    fun emptyNameErrorReachesTheEditScreen() {
        @Suppress("UNCHECKED_CAST")
        val error = 17 // the message's string resource
        val submit = SubmitDataContinuation(viewModel, ValidationResult(false, error), null) as suspend CoroutineScope.() -> Unit
        viewModel.viewModelScope.launch(block = submit)
        VmTestKit.idleUntil { viewModel.events.value != null }
        assertEquals(error, viewModel.events.value!!.min)
    }
}
