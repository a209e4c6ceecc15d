/*
 * Each test works through EditPagerFragment, whose tabs swap the form shown in view_pager, so the
 * current form is read from the child fragment manager after each tab change. Saves are confirmed
 * from the database, through the DAOs or the products helper, and polled with idleUntil.
 * Validation is read from the form's input error right after the click.
 */
package com.cyvelin.cashier.ui.edit

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cyvelin.cashier.model.local.models.Category
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.ShellKit.Companion.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import app.edit.ui.EditCategoryFragment
import app.edit.ui.EditProductFragment
import app.ui.binding.HomeFragmentBinding
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentEditCategoryBinding
import com.cyvelin.cashier.databinding.FragmentEditProductBinding
import com.cyvelin.cashier.databinding.FragmentEditPagerBinding
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.find
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.home.HomeFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The menu editor: a first category and product made from Home's add button and shown
 * on Home; a product edited and deleted from the Edit tab.
 */
@RunWith(RobolectricTestRunner::class)
class MenuEditorTest {
    private val shell = ShellKit()
    /**
     * Used both to seed rows and to read them back.
     */
    private val db = ShellKit.db()

    @After
    fun stop() = shell.close()

    /**
     * Walks down first children to the first clickable view, so it taps a list's first item; a
     * view that is neither clickable nor a ViewGroup fails the cast.
     */
    private fun clickFirst(view: View) {
        var v = view
        while (!v.isClickable) v = (v as ViewGroup).getChildAt(0)
        v.performClick()
        ShellKit.idle()
    }

    /**
     * Reads the products table directly as name, price and id; generateSequence ends at the first
     * moveToNext that returns false.
     */
    private fun products() = db.openHelper.readableDatabase.query("SELECT name, price, id FROM products").use { c ->
        generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getInt(1), c.getInt(2)) else null }.toList()
    }

    @Test
    fun firstCategoryAndProductFromAnEmptyMenu() {
        val main = shell.main()
        val home = ShellKit.current(main) as HomeFragment
        val homeView = home.binding as HomeFragmentBinding
        // addButton is nullable in this binding, and it is tapped only once it is visible.
        idleUntil { homeView.addButton!!.visibility == View.VISIBLE }
        homeView.addButton!!.performClick()
        ShellKit.idle()
        val pager = ShellKit.current(main) as EditPagerFragment
        (pager.binding as FragmentEditPagerBinding).tabLayout.getTabAt(1)!!.select()
        ShellKit.idle()

        // With tab 1 selected, the view_pager container is expected to hold the category form; tab
        // 0 holds the product form.
        val category = pager.childFragmentManager.findFragmentById(R.id.view_pager) as EditCategoryFragment
        val categoryForm = category.binding as FragmentEditCategoryBinding
        categoryForm.btnAdd.performClick()
        // Read without idling, because the empty-name error is set during the click itself.
        assertNotNull(categoryForm.inputName.error)
        categoryForm.etName.setText("Drinks")
        // A colour from rvColors is picked before saving, as it is for the product below.
        clickFirst(categoryForm.rvColors)
        categoryForm.btnAdd.performClick()
        idleUntil { runBlocking { db.getCategoryDao().getAll().first() }.map { it.name } == listOf("Drinks") }

        (pager.binding as FragmentEditPagerBinding).tabLayout.getTabAt(0)!!.select()
        ShellKit.idle()
        val product = pager.childFragmentManager.findFragmentById(R.id.view_pager) as EditProductFragment
        val productForm = product.binding as FragmentEditProductBinding
        productForm.etName.setText("Tea")
        productForm.etPrice.setText("500")
        // The category is given by the name saved just before.
        productForm.etCategory.setText("Drinks")
        clickFirst(productForm.rvColors)
        productForm.btnAdd.performClick()
        idleUntil { products().map { it.first to it.second } == listOf("Tea" to 500) }

        // Home shows them.
        main.onBackPressed()
        ShellKit.idle()
        // Back on Home, both the new category and the new product should appear.
        val shown = (ShellKit.current(main) as HomeFragment).requireView()
        idleUntil { find(shown, "Drinks") != null && find(shown, "Tea") != null }
    }

    @Test
    fun editTabEditsAndDeletesAProduct() {
        runBlocking {
            db.getCategoryDao().insert(Category("Drinks", null, "#ef9a9a", 0))
            // The category id is read back from the only category rather than assumed.
            db.getProductDao().insert(Product(db.getCategoryDao().getAll().first().single().id, "Tea", null, "#ef9a9a", null, 500, 0, 0, 0))
        }
        val main = shell.main()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.editFragment
        ShellKit.idle()
        val edit = ShellKit.current(main) as EditFragment
        idleUntil { find(edit.requireView(), "Tea") != null }
        // Kept to prove that the later save updates this row instead of adding one.
        val id = products().single().third
        tap(edit.requireView(), "Tea")

        val pager = ShellKit.current(main) as EditPagerFragment
        val form = (pager.childFragmentManager.findFragmentById(R.id.view_pager) as EditProductFragment).binding as FragmentEditProductBinding
        idleUntil { form.etName.text.toString() == "Tea" }
        // An eleven-digit price is refused with an error on inputPrice before 750 is tried.
        form.etPrice.setText("99999999999")
        form.btnAdd.performClick()
        assertNotNull(form.inputPrice.error)
        form.etPrice.setText("750")
        form.btnAdd.performClick()
        idleUntil { products() == listOf(Triple("Tea", 750, id)) }

        main.onBackPressed()
        ShellKit.idle()
        var row = find((ShellKit.current(main) as EditFragment).requireView(), "Tea")!!
        // find can return an inner view, so this climbs parents until one takes long clicks.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The product is deleted after the confirm dialog's positive button, and the table is
        // polled until empty.
        idleUntil { products().isEmpty() }
    }
}
