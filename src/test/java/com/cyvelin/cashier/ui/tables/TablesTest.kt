/*
 * Drives the tables tab: it rejects bad table counts, sets four tables, and takes an order for
 * table 3 and checks it out. It then leaves an open order on table 4, shrinks to two tables and
 * checks which order lines survive. The order helper walks from the grid to a table's menu and
 * cart, and setCount saves a value through the tables-count sheet. Results are checked both
 * through the visible cards and through direct SQL on tables, orders and order_items.
 */
package com.cyvelin.cashier.ui.tables

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentCartBinding
import com.cyvelin.cashier.databinding.FragmentTableOrderBinding
import com.cyvelin.cashier.databinding.FragmentTablesBinding
import com.cyvelin.cashier.databinding.SheetTablesCountBinding
import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.texts
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.cart.CartFragment
import com.cyvelin.cashier.ui.main.MainActivity
import com.cyvelin.cashier.ui.settings.TablesCountSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tables grid, the number of tables, an order taken for a table and checked out. */
@RunWith(RobolectricTestRunner::class)
class TablesTest {
    private val shell = ShellKit()

    @After
    fun close() = shell.close()

    /**
     * Reads each visible card as the one text that texts finds in it. single() fails when there
     * are none or several.
     */
    private fun cards(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).single() }

    /** Types a count into the tables-count sheet and saves it; returns the sheet. */
    private fun setCount(main: MainActivity, tables: FragmentTablesBinding, count: String): TablesCountSheet {
        tables.btnAddTables.performClick()
        ShellKit.idle()
        // The sheet sits beside the current fragment, so it is found in the parent fragment
        // manager.
        val sheet = ShellKit.current(main).parentFragmentManager.fragments.filterIsInstance<TablesCountSheet>().single()
        (sheet.binding as SheetTablesCountBinding).etCount.setText(count)
        (sheet.binding as SheetTablesCountBinding).btnEdit.performClick()
        return sheet
    }

    @Test
    fun setTablesTakeAnOrderAndShrink() {
        runBlocking {
            ShellKit.db().getCategoryDao().insert(Category("Drinks"))
            ShellKit.db().getProductDao().insert(Product(1, "Tea", price = 500))
            ShellKit.db().getCategoryDao().insert(Category("Food"))
            ShellKit.db().getProductDao().insert(Product(2, "Rice", price = 2500))
        }
        val main = shell.main()
        main.binding.bottomNavigationView.selectedItemId = R.id.tablesFragment
        ShellKit.idle()
        val tables = (ShellKit.current(main) as TablesFragment).binding as FragmentTablesBinding

        // Each of 0, 151 and 99999999999 (past the Int range) must leave an error on the count
        // field, after which the sheet is dismissed.
        for (bad in listOf("0", "151", "99999999999")) {
            val sheet = setCount(main, tables, bad)
            assertNotNull(bad, (sheet.binding as SheetTablesCountBinding).inputCount.error)
            sheet.dismiss()
            ShellKit.idle()
        }
        setCount(main, tables, "4")
        // the sheet writes in its own view model's scope and is gone at once: wait for the rows
        idleUntil { cards(tables.rvTables) == listOf("1", "2", "3", "4") }
        // The four rows have ids 1 to 4, matching the card numbers.
        assertEquals(listOf(listOf(1L), listOf(2L), listOf(3L), listOf(4L)), ShellKit.rows("SELECT id FROM tables"))

        val cart = order(main, 3)
        cart.fabCheckout.performClick()
        // Checkout writes one order for table 3 with a total of 500, the price of one tea.
        idleUntil { ShellKit.rows("SELECT tableId, totalPrice FROM orders") == listOf(listOf(3L, 500L)) }
        // Table 4 also gets a tea but is never checked out, so its line stays open.
        order(main, 4)

        main.binding.bottomNavigationView.selectedItemId = R.id.tablesFragment
        ShellKit.idle()
        val grid = (ShellKit.current(main) as TablesFragment).binding as FragmentTablesBinding
        // Table 4's card adds its open total of 500 and one more line, while table 3 shows only
        // its number after checkout.
        idleUntil { cards(grid.rvTables) == listOf("1", "2", "3", "4\n500\n1 دقيقة") }
        setCount(main, grid, "2")
        idleUntil { cards(grid.rvTables) == listOf("1", "2") }
        // the open line of table 4 goes with it, the ordered one of table 3 stays
        assertEquals(listOf(listOf(3L, 1L)), ShellKit.rows("SELECT table_id, orderId FROM order_items"))
    }

    /** Opens a table from the grid, adds a tea and opens its cart. */
    private fun order(main: MainActivity, table: Int): FragmentCartBinding {
        main.binding.bottomNavigationView.selectedItemId = R.id.tablesFragment
        ShellKit.idle()
        val grid = (ShellKit.current(main) as TablesFragment).binding as FragmentTablesBinding
        // Cards appear asynchronously, so the test waits for the wanted position to exist before
        // clicking it.
        idleUntil { grid.rvTables.childCount >= table }
        grid.rvTables.getChildAt(table - 1).performClick()
        ShellKit.idle()
        val order = ShellKit.current(main) as TableOrderFragment
        assertEquals(main.getString(R.string.tables_num) + " : $table", main.binding.toolbar.title.toString())
        val menu = order.binding as FragmentTableOrderBinding
        // Both seeded categories and both products are listed before Drinks is chosen.
        idleUntil { menu.rvCategories.childCount == 2 && menu.rvProducts.childCount == 2 }
        // Drinks alone: a product saved meanwhile (its photo, say) brings no other category back
        menu.rvCategories.getChildAt(0).performClick()
        idleUntil { menu.rvProducts.childCount == 1 }
        // Changes Rice, product 2 in Food, so the database reports a change while Drinks is
        // selected.
        runBlocking { ShellKit.db().getProductDao().updatePhoto(2, null) }
        // About one second of idling (100 × 10 ms) gives any reload time to land before the list
        // is checked for Tea alone.
        repeat(100) { ShellKit.idle(); Thread.sleep(10) }
        assertEquals(1, menu.rvProducts.childCount)
        menu.rvProducts.getChildAt(0).performClick()
        idleUntil { "1" in texts(order.cartBadge) }
        // The newest line is a tea for this table with no order yet.
        assertEquals(listOf("Tea", table.toLong(), null), ShellKit.rows("SELECT name, table_id, orderId FROM order_items").last())
        shadowOf(main).clickMenuItem(R.id.cart)
        ShellKit.idle()
        val cart = (ShellKit.current(main) as CartFragment).binding as FragmentCartBinding
        idleUntil { cart.rvItems.childCount == 1 }
        // A table's cart shows the send-to-kitchen button.
        assertEquals(View.VISIBLE, cart.fabSendToKitchen.visibility)
        return cart
    }
}
