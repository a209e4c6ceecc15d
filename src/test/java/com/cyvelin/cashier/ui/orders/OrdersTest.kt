/*
 * Seeds two orders the way checkout does, opens the orders service as an admin manager, and checks
 * the list, one order's details, removing its lines and deleting an order from the menu. Each step
 * is checked on both sides: the screen through the RecyclerViews' child texts, and the database
 * through ShellKit.rows with raw SQL. The ShellKit is closed after the test.
 */
package com.cyvelin.cashier.ui.orders

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentOrderItemsBinding
import com.cyvelin.cashier.databinding.FragmentOrdersBinding
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.Manager
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.local.models.User
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.texts
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** The orders list, an order's details, removing its items, deleting an order (phone layout). */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val shell = ShellKit()

    @After
    fun close() = shell.close()

    /**
     * Gives one list of texts per child view that is laid out, the date header row included, in
     * on-screen order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** Saves the open lines as an order, the way checkout does. */
    private fun order(driver: Driver?, user: User?, vararg lines: OrderItem) = runBlocking {
        // Each line is inserted as a not-yet-ordered item for table 0.
        lines.forEach { ShellKit.db().getOrderItemDao().insertItem(it) }
        // All unordered lines of table 0 are gathered into one DELIVERY order, so calls must run
        // one after another. Here the first call makes order 1 and the second makes order 2, as
        // the SQL checks below expect.
        ShellKit.db().getOrderApi().createOrder(0, OrderType.DELIVERY, driver, user, ShellKit.db().getOrderItemDao().observeUnorderedItems(0).first())
    }

    private fun confirmDelete(main: MainActivity, button: Int) {
        // The delete item opens the confirmation dialog; idling lets it show before ShadowDialog
        // is queried.
        shadowOf(main).clickMenuItem(R.id.delete)
        ShellKit.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShellKit.idle()
    }

    /** The details screen goes up 300 ms after its order is deleted (the clock kept near real time). */
    private fun backToTheList(main: MainActivity) =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); ShellKit.current(main) is OrdersFragment }

    @Test
    fun listDetailsRemoveItemsAndDelete() {
        val omar = Driver("Omar", id = 1)
        runBlocking { ShellKit.db().getDriverDao().insert(omar) }
        // Order 1 shows Tea as 2 × 500 = 1,000 plus Cake at 300, for a total of 1,300. Omar is
        // stored first so the order's driver points at a saved row.
        order(omar, User("Ali", "07712345678", "Street 5", Date(), 0), OrderItem("Tea", 500, 1, 2), OrderItem("Cake", 300, 2))
        // Order 2 has no driver and no customer, and a single Rice line of 2,500.
        order(null, null, OrderItem("Rice", 2500, 3))
        // An admin manager with an empty permission map opens the shell.
        val main = shell.main(Manager("Boss", "1234", mapOf(), isAdmin = true))
        ShellKit.service(main, R.string.orders)
        val list = (ShellKit.current(main) as OrdersFragment).binding as FragmentOrdersBinding
        // Three children are expected: one date header and two orders.
        idleUntil { list.rvOrder.childCount == 3 }
        assertEquals(listOf("اليوم"), rows(list.rvOrder)[0])
        // After dropping the header, the newest order comes first. Its number is the first text
        // after ": " and its total is the third text, giving #2 at 2,500 and then #1 at 1,300.
        assertEquals(listOf("#2", "2,500", "#1", "1,300"), rows(list.rvOrder).drop(1).flatMap { listOf(it[0].substringAfter(": "), it[2]) })

        // Child 2 is order #1, under the header and order #2.
        list.rvOrder.getChildAt(2).performClick()
        ShellKit.idle()
        val details = ShellKit.current(main) as OrderDetailsFragment
        val items = details.binding as FragmentOrderItemsBinding
        // The lines and the driver load separately, so the test waits for both before reading
        // them.
        idleUntil { items.rvItems.childCount == 2 && details.driver != null }
        assertEquals(listOf("2", "Tea", "1,000", "1", "Cake", "300"), texts(items.rvItems))
        assertEquals(main.getString(R.string.total) + " : 1,300", items.tvTotal.text.toString())
        assertEquals("Ali" to "Omar", details.user!!.name to details.driver!!.name)

        // Removing the Cake row leaves Tea, so both the on-screen total and the stored totalPrice
        // drop from 1,300 to 1,000.
        items.rvItems.getChildAt(1).findViewById<View>(R.id.iv_delete)!!.performClick()
        idleUntil { items.rvItems.childCount == 1 }
        idleUntil { items.tvTotal.text.toString() == main.getString(R.string.total) + " : 1,000" }
        assertEquals(listOf(listOf(1L, 1000L)), ShellKit.rows("SELECT id, totalPrice FROM orders WHERE id = 1"))
        // the last item goes: so does the order, and the screen goes up to a list without it
        items.rvItems.getChildAt(0).findViewById<View>(R.id.iv_delete)!!.performClick()
        backToTheList(main)
        // Only order 2 is left in the orders table.
        assertEquals(listOf(listOf(2L)), ShellKit.rows("SELECT id FROM orders"))
        val after = (ShellKit.current(main) as OrdersFragment).binding as FragmentOrdersBinding
        idleUntil { rows(after.rvOrder).size == 2 }
        // Row 1 of the refreshed list, after its header, is order #2.
        assertEquals("#2", rows(after.rvOrder)[1][0].substringAfter(": "))

        // The order menu's delete asks first; cancel keeps the order
        after.rvOrder.getChildAt(1).performClick()
        ShellKit.idle()
        // In this dialog the positive button keeps the order and the negative one deletes it.
        confirmDelete(main, AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf(listOf(2L)), ShellKit.rows("SELECT id FROM orders"))
        confirmDelete(main, AlertDialog.BUTTON_NEGATIVE)
        backToTheList(main)
        assertEquals(listOf<List<Any?>>(), ShellKit.rows("SELECT id FROM orders"))
        // its lines stay: the order's delete query leaves them
        assertEquals(listOf(listOf("Rice", 2L)), ShellKit.rows("SELECT name, orderId FROM order_items WHERE orderId IS NOT NULL"))
        val empty = (ShellKit.current(main) as OrdersFragment).binding as FragmentOrdersBinding
        // With no orders left, the list shows no rows, not even a date header.
        idleUntil { empty.rvOrder.childCount == 0 }
    }
}
