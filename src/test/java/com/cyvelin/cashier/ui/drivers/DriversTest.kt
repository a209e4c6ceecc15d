/*
 * Runs the drivers screen as a manager with isAdmin set and checks each step twice: on screen
 * through the row texts, and in the drivers table through ShellKit.rows. Two orders are saved
 * straight through the order API, one for the driver and one without a driver, so the row total
 * covers only his. The helpers look up the current fragment's binding on every call, so they act
 * on whichever fragment is current after navigation.
 */
package com.cyvelin.cashier.ui.drivers

import androidx.recyclerview.widget.RecyclerView
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.DriversBinding
import com.cyvelin.cashier.databinding.FragmentEditDriverBinding
import com.cyvelin.cashier.databinding.FragmentOrdersBinding
import com.cyvelin.cashier.databinding.SheetDriverActionsBinding
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.texts
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.drivers.add.DriverEditFragment
import com.cyvelin.cashier.ui.drivers.list.DriversFragment
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.orders.OrdersFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drivers with today's totals, add / edit (name required), the actions sheet, a driver's orders. */
@RunWith(RobolectricTestRunner::class)
class DriversTest {
    private val shell = ShellKit()

    @After
    fun close() = shell.close()

    /**
     * Texts of each laid-out child, in order; with one driver this is the single row.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    private fun list(main: MainActivity) = (ShellKit.current(main) as DriversFragment).binding as DriversBinding

    /**
     * Acts on whichever DriverEditFragment is current and returns its binding, so a caller can
     * check the error after the click.
     */
    private fun save(main: MainActivity, name: String): FragmentEditDriverBinding {
        val form = (ShellKit.current(main) as DriverEditFragment).binding as FragmentEditDriverBinding
        form.etName.setText(name)
        form.btnAdd.performClick()
        ShellKit.idle()
        return form
    }

    @Test
    fun addEditOrdersAndDelete() {
        val main = shell.main(Manager("Boss", "1234", mapOf(), isAdmin = true))
        ShellKit.service(main, R.string.drivers)
        list(main).addButton.performClick()
        ShellKit.idle()
        val form = save(main, "")
        // An empty name keeps the form open with an error on inputName; the test polls for it
        // since it can be set after the click's work.
        idleUntil { form.inputName.error != null }
        save(main, "Omar")
        idleUntil { ShellKit.current(main) is DriversFragment && list(main).driversList.childCount == 1 }
        // The first driver gets id 1, which findById(1) relies on below.
        assertEquals(listOf(listOf("Omar", 1L)), ShellKit.rows("SELECT name, id FROM drivers"))
        // TODAY plus 0 means no orders yet.
        assertEquals(listOf("Omar", TODAY + "0"), rows(list(main).driversList).single())

        // today's orders: one of his and one without a driver
        val omar = runBlocking { ShellKit.db().getDriverDao().findById(1).first() }
        // The expected 1,000 comes from the Tea line alone; the 2500 Rice line has no driver and
        // must stay out of his total.
        order(omar, OrderItem("Tea", 500, 1, 2))
        order(null, OrderItem("Rice", 2500, 2))
        // Leaves for home and opens drivers again before the total is checked.
        main.binding.bottomNavigationView.selectedItemId = R.id.homeFragment
        ShellKit.service(main, R.string.drivers)
        idleUntil { rows(list(main).driversList) == listOf(listOf("Omar", TODAY + "1,000")) }

        // His orders only
        list(main).driversList.getChildAt(0).performClick()
        ShellKit.idle()
        val orders = (ShellKit.current(main) as OrdersFragment).binding as FragmentOrdersBinding
        // The third text of the child at index 1 is expected to be his 1,000.
        idleUntil { orders.rvOrder.childCount == 2 }
        assertEquals("1,000", texts(orders.rvOrder.getChildAt(1))[2])
        main.onBackPressedDispatcher.onBackPressed()
        ShellKit.idle()

        // Edit from the actions sheet, then delete
        actions(main).btnEdit.performClick()
        ShellKit.idle()
        idleUntil { ShellKit.current(main) is DriverEditFragment }
        assertEquals("Omar", ((ShellKit.current(main) as DriverEditFragment).binding as FragmentEditDriverBinding).etName.text.toString())
        save(main, "Omar K")
        idleUntil { ShellKit.current(main) is DriversFragment && rows(list(main).driversList).getOrNull(0)?.get(0) == "Omar K" }
        // Still id 1, so editing updated the row rather than adding one.
        assertEquals(listOf(listOf("Omar K", 1L)), ShellKit.rows("SELECT name, id FROM drivers"))
        actions(main).btnDelete.performClick()
        // Polled first in the table, then on screen, since the list follows the delete only once
        // it lands.
        idleUntil { ShellKit.rows("SELECT count(*) FROM drivers") == listOf(listOf(0L)) }
        idleUntil { list(main).driversList.childCount == 0 }
    }

    /** Long-presses the first driver and returns its actions sheet. */
    private fun actions(main: MainActivity): SheetDriverActionsBinding {
        // Waits for the list to be back with one row, so child 0 is the driver.
        idleUntil { ShellKit.current(main) is DriversFragment && list(main).driversList.childCount == 1 }
        list(main).driversList.getChildAt(0).performLongClick()
        ShellKit.idle()
        val sheet = ShellKit.current(main).parentFragmentManager.fragments.filterIsInstance<DriverActionsSheet>().single()
        return sheet.binding as SheetDriverActionsBinding
    }

    /** Saves the open lines as the driver's order, the way checkout does. */
    private fun order(driver: Driver?, line: OrderItem) = runBlocking {
        ShellKit.db().getOrderItemDao().insertItem(line)
        // Order 0's unordered lines are read right after the insert and passed, with the driver,
        // to createOrder.
        ShellKit.db().getOrderApi().createOrder(0, OrderType.DELIVERY, driver, null, ShellKit.db().getOrderItemDao().observeUnorderedItems(0).first())
    }

    private companion object {
        /**
         * Prefix of each driver row's total text; expected rows are TODAY plus the formatted sum.
         */
        const val TODAY = "مجموع طلبات اليوم : "
    }
}
