/*
 * Seeds two categories and two products, then drives Home, the cart and the customer sheet on
 * MainActivity, checking the order_items, orders, products and users tables after each step. The
 * first test filters by category, adds three items while watching the cart badge, removes a cart
 * line and saves. The second fills the customer sheet for a delivery with a driver, then checks
 * out from the main fab. Screen and database checks are polled with idleUntil; home(), cart() and
 * row() are the shared ways to reach each screen and row.
 */
package com.cyvelin.cashier.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeFragmentBinding
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentCartBinding
import com.cyvelin.cashier.databinding.SheetCustomerBinding
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.texts
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.cart.CartFragment
import com.cyvelin.cashier.ui.cart.CustomerSheet
import com.cyvelin.cashier.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Quick sale on the phone layout: browse, add to the cart, the cart, customer, checkout. */
@RunWith(RobolectricTestRunner::class)
class SellingTest {
    private val shell = ShellKit()

    @After
    fun close() = shell.close()

    /**
     * First text of each laid-out child, which is the row's name.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    /**
     * First laid-out child whose texts include name; throws if none matches.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }.first { name in texts(it) }

    /**
     * The products' first arguments, 1 and 2, match the ids the two categories are expected to get
     * in insert order.
     */
    private fun menu() = runBlocking {
        ShellKit.db().getCategoryDao().insert(Category("Drinks"))
        ShellKit.db().getCategoryDao().insert(Category("Food"))
        ShellKit.db().getProductDao().insert(Product(1, "Tea", price = 500))
        ShellKit.db().getProductDao().insert(Product(2, "Rice", price = 2500))
    }

    /** The home screen once its products show. */
    private fun home(main: MainActivity): HomeFragmentBinding {
        val binding = (ShellKit.current(main) as HomeFragment).binding as HomeFragmentBinding
        // Polls until both products show, so callers start from the full, unfiltered list.
        idleUntil { names(binding.productsList) == listOf("Tea", "Rice") }
        return binding
    }

    private fun cart(main: MainActivity): FragmentCartBinding {
        // The cart is opened from the activity's options menu item.
        shadowOf(main).clickMenuItem(R.id.cart)
        ShellKit.idle()
        return (ShellKit.current(main) as CartFragment).binding as FragmentCartBinding
    }

    @Test
    fun browseAddRemoveAndSave() {
        menu()
        val main = shell.main()
        val home = ShellKit.current(main) as HomeFragment
        val binding = home(main)
        idleUntil { names(binding.categoriesList) == listOf("Drinks", "Food") }
        // Tapping Drinks filters the list to Tea; tapping it again below clears the filter.
        binding.categoriesList.row("Drinks").performClick()
        idleUntil { names(binding.productsList) == listOf("Tea") }
        // a product saved meanwhile (its photo, say) brings no other category back into the list
        runBlocking { ShellKit.db().getProductDao().updatePhoto(2, null) }
        // A fixed wait instead of idleUntil, because the check is that the list stays as it is,
        // which polling for a change cannot show.
        repeat(100) { ShellKit.idle(); Thread.sleep(10) }
        assertEquals(listOf("Tea"), names(binding.productsList))
        binding.categoriesList.row("Drinks").performClick()
        idleUntil { names(binding.productsList) == listOf("Tea", "Rice") }

        // The badge counts units, so two Teas then a Rice give 1, 2, 3.
        for ((name, badge) in listOf("Tea" to "1", "Tea" to "2", "Rice" to "3")) {
            binding.productsList.row(name).performClick()
            // (under Robolectric the switcher's displayed child does not follow its texts)
            idleUntil { badge in texts(home.cartBadge) }
        }
        // Tapping Tea twice raises count on one line rather than adding a line; table_id 0 and a
        // null orderId mark the open cart.
        assertEquals(listOf(listOf("Tea", 2L, 0L, null), listOf("Rice", 1L, 0L, null)),
            ShellKit.rows("SELECT name, count, table_id, orderId FROM order_items"))

        val lines = cart(main)
        // 3,500 is 2 × 500 + 2500, shown after the total label with a thousands separator.
        idleUntil { lines.rvItems.childCount == 2 && lines.tvPrice.text.toString() == main.getString(R.string.total) + " : 3,500" }
        lines.rvItems.row("Rice").findViewById<View>(R.id.iv_delete)!!.performClick()
        // the list and the total are observed apart: wait for both
        idleUntil { lines.rvItems.childCount == 1 && lines.tvPrice.text.toString() == main.getString(R.string.total) + " : 1,000" }
        // Removing Rice leaves 2 × 500 = 1,000 on the one Tea line.
        assertEquals(listOf(listOf("Tea", 2L)), ShellKit.rows("SELECT name, count FROM order_items"))

        lines.fabSave.performClick()
        // Saving gives the remaining line orderId 1.
        idleUntil { ShellKit.rows("SELECT orderId FROM order_items") == listOf(listOf(1L)) }
        // Dine-in at table 0 for 1000, with no user or driver since no customer was entered.
        assertEquals(listOf(listOf(0L, 1000L, OrderType.DINE_IN.type.toLong(), null, null)),
            ShellKit.rows("SELECT tableId, totalPrice, orderType, userId, driverId FROM orders"))
        // buyingCount rises by the units sold: 2 for Tea and none for the removed Rice.
        assertEquals(listOf(listOf("Tea", 2L), listOf("Rice", 0L)), ShellKit.rows("SELECT name, buyingCount FROM products"))
    }

    @Test
    fun customerSheetThenCheckoutFromTheMainButton() {
        menu()
        runBlocking { ShellKit.db().getDriverDao().insert(Driver("Omar")) }
        val main = shell.main()
        home(main).productsList.row("Tea").performClick()
        idleUntil { ShellKit.rows("SELECT count(*) FROM order_items") == listOf(listOf(1L)) }
        val lines = cart(main)
        idleUntil { lines.rvItems.childCount == 1 }
        shadowOf(main).clickMenuItem(R.id.add_info)
        ShellKit.idle()
        val sheet = ShellKit.current(main).parentFragmentManager.fragments.filterIsInstance<CustomerSheet>().single()
        val form = sheet.binding as SheetCustomerBinding
        // Waits for the three order types and the one seeded driver before filling the form.
        idleUntil { form.rvTypes.childCount == 3 && sheet.driversAdapter?.count == 1 }
        form.rvTypes.row(main.getString(R.string.delivery)).performClick()
        form.etName.setText("Ali")
        form.etLocation.setText("Street 5")
        form.inputDrivers.editText!!.setText("Omar")
        form.etPhone.setText("7712345678")
        form.btnPrint.performClick()
        // The ten-digit number without the leading 0 is refused; once the 0 is added, the order is
        // saved.
        assertNotNull(form.inputPhone.error)
        form.etPhone.setText("07712345678")
        form.btnPrint.performClick()
        idleUntil { ShellKit.rows("SELECT count(*) FROM orders") == listOf(listOf(1L)) }
        // 500 for the one Tea, delivery type, and user 1 and driver 1, the first rows in those
        // tables.
        assertEquals(listOf(listOf(500L, OrderType.DELIVERY.type.toLong(), 1L, 1L)),
            ShellKit.rows("SELECT totalPrice, orderType, userId, driverId FROM orders"))
        assertEquals(listOf(listOf("Ali", "07712345678", "Street 5")), ShellKit.rows("SELECT name, phone, location FROM users"))

        // Checkout from the main button on the home screen: the cart is checked out with a receipt
        main.binding.bottomNavigationView.selectedItemId = R.id.homeFragment
        ShellKit.idle()
        home(main).productsList.row("Rice").performClick()
        // the button checks out the cart lines the home screen holds
        idleUntil { (ShellKit.current(main) as HomeFragment).viewModel.cartItems.isNotEmpty() }
        main.binding.fab!!.performClick()
        idleUntil { ShellKit.rows("SELECT count(*) FROM orders") == listOf(listOf(2L)) }
        // The second order, the Rice at 2500, is dine-in at table 0 with no driver, so the earlier
        // customer's choices did not carry over.
        assertEquals(listOf(0L, 2500L, OrderType.DINE_IN.type.toLong(), null), ShellKit.rows("SELECT tableId, totalPrice, orderType, driverId FROM orders").last())
    }
}
