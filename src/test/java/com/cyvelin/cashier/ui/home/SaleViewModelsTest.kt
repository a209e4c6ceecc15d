package com.cyvelin.cashier.ui.home

import app.home.SendToKitchenPrinterTask
import app.home.orderItemAddTask
import app.report.stats.StatsByDateLoader
import app.session.sync.AuthDataSource
import app.session.sync.DriverRepository
import app.session.sync.ProfileDataSources
import app.session.sync.SetActiveProStatus
import app.session.sync.ShiftRepository
import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.VmTestKit
import com.cyvelin.cashier.ui.cart.CartViewModel
import com.cyvelin.cashier.ui.stats.StatsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A table's sale through the view models: J12 add to the cart, J17 send to the kitchen, J15
 * checkout from the cart, J39 the day's stats.
 */
@RunWith(RobolectricTestRunner::class)
class SaleViewModelsTest {
    private val db = VmTestKit.db()
    private val prefs = VmTestKit.prefs()
    private fun orders() = DriverRepository(db.getOrderApi(), db.getOrderItemDao(), prefs)
    private val home = HomeViewModel(
        ProfileDataSources(db.getCategoryDao(), db.getProductDao()), orders(), ShiftRepository(db.getManagerShiftDao(), prefs),
    )

    @After
    fun close() = db.close()

    private fun tea() = OrderItem("Tea", 500, 1, tableId = 3)

    @Test
    fun addSendToKitchenCheckoutAndStats() = runBlocking {
        orderItemAddTask(home, tea())
        orderItemAddTask(home, tea())
        SendToKitchenPrinterTask(home, 3)()
        assertEquals(listOf(2), home.mutableOrderItems.value!!.map { it.count })
        // a line sent to the kitchen is not added to again
        orderItemAddTask(home, tea())
        val cart = db.getOrderItemDao().observeUnorderedItems(3).first()
        assertEquals(setOf(true to 2, false to 1), cart.map { it.isPrinted to it.count }.toSet())

        val cartViewModel = CartViewModel(orders())
        cartViewModel.cartItems = cart
        CartViewModel.`checkout$default`(cartViewModel, true, null, 2)
        VmTestKit.idleUntil { cartViewModel.mutableEvents.value != null }
        val receipt = cartViewModel.mutableEvents.value!!.getContentIfNotHandled()!!
        // lines of one product are printed as one
        assertEquals(listOf("Tea" to 3), receipt.cartItems.map { it.name to it.count })
        assertEquals(1, receipt.orderNumber)
        assertEquals(3, receipt.tableNumber)
        assertEquals(listOf<OrderItem>(), db.getOrderItemDao().observeUnorderedItems(3).first())

        val expenses = AuthDataSource(db.getExpenseDao())
        expenses.addExpense(Expense(400, "Rent"))
        val stats = StatsViewModel(orders(), expenses)
        StatsByDateLoader(stats, System.currentTimeMillis()).load()
        assertEquals(listOf(1500, 1, 400), stats.currentState.run { listOf(_sumToday, _ordersToday, _expensesThisMonth) })
        assertNull(stats.currentState.estimatedProfitToday)
        prefs.editAuth(SetActiveProStatus.INSTANCE)
        StatsByDateLoader(stats, System.currentTimeMillis()).load()
        assertEquals(1500, stats.currentState.estimatedProfitToday)
    }
}
