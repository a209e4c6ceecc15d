package com.cyvelin.cashier.ui.managers

import app.cashier.managers.DeleteManagerCoroutine
import app.cashier.managers.InsertManagerCoroutine
import app.cashier.managers.SetPasswordCoroutine
import app.session.sync.ShiftRepository
import app.session.sync.UserRepository
import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.ui.VmTestKit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.ItemState

/** J4 manager PIN login (a shift starts), J32 add/edit and J33 delete, through ManagersViewModel's coroutines. */
@RunWith(RobolectricTestRunner::class)
class ManagersViewModelTest {
    private val db = VmTestKit.db()
    private val prefs = VmTestKit.prefs()
    private val viewModel = ManagersViewModel(
        ShiftRepository(db.getManagerShiftDao(), prefs),
        UserRepository(VmTestKit.api("http://127.0.0.1:9/", prefs), prefs),
    )

    @After
    fun close() = db.close()

    private fun shiftUsers(): List<Int> = db.query("SELECT userId FROM shifts WHERE endTime IS NULL", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
    }

    private suspend fun type(digits: String) = digits.forEach { SetPasswordCoroutine(viewModel, it.toString()).invoke() }

    @Test
    fun pinStartsAShiftOnlyWhenItMatches() = runBlocking {
        InsertManagerCoroutine(viewModel, Manager("Sara", "4321", mapOf())).invoke()
        assertTrue(viewModel.managerSaved.value!!)
        val sara = db.getManagerShiftDao().getAll().first().single()
        viewModel.selectedManager = sara

        // digits are prepended: 1,2,3,5 is "5321"
        type("1235")
        assertEquals(ItemState.Empty.INSTANCE, viewModel.itemState.value)
        assertEquals("", viewModel.input)
        assertEquals(listOf<Int>(), shiftUsers())

        type("12")
        assertEquals(2, (viewModel.itemState.value as ItemState.WithCount).count)
        type("34")
        assertEquals(sara, (viewModel.itemState.value as ItemState.WithManager).manager)
        assertEquals(listOf(sara.id), shiftUsers())
    }

    @Test
    fun editingKeepsIdAndDeletingTheAdminRemovesAll() = runBlocking {
        InsertManagerCoroutine(viewModel, Manager("Admin", "0000", mapOf(), isAdmin = true)).invoke()
        InsertManagerCoroutine(viewModel, Manager("Ali", "1111", mapOf())).invoke()
        val (admin, ali) = db.getManagerShiftDao().getAll().first()

        viewModel.selectedManager = ali
        InsertManagerCoroutine(viewModel, Manager("Ali B", "2222", mapOf("CAN_VIEW_ORDERS" to true))).invoke()
        assertEquals(listOf("Admin", "Ali B"), db.getManagerShiftDao().getAll().first().map { it.name })

        DeleteManagerCoroutine(viewModel, admin).invoke()
        assertEquals(listOf<Manager>(), db.getManagerShiftDao().getAll().first())
    }
}
