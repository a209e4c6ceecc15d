/*
 * Opens ExpensesFragment through the services path and takes one expense through the add sheet's
 * validation, an edit from a row tap and a delete from a long press. Each change is checked both
 * in the DAO's list and in the RecyclerView's adapter count. The two are polled together since
 * they update at different times.
 */
package com.cyvelin.cashier.ui.expenses

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.SingletonComponentImpl
import com.cyvelin.cashier.Cashier
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentExpensesBinding
import com.cyvelin.cashier.databinding.SheetExpenseBinding
import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.expenses.add.AddExpenseSheet
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Expenses from the services tab: the list, the add / edit sheet and the delete. */
@RunWith(RobolectricTestRunner::class)
class ExpensesFlowTest {
    private val shell = ShellKit()
    private val app = RuntimeEnvironment.getApplication() as Cashier
    /**
     * Taken from the application's generated component, so rows() reads what the screens wrote.
     */
    private val expenses = (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get().getExpenseDao()

    @After
    fun stop() = shell.close()

    private fun rows(): List<Expense> = runBlocking { expenses.getExpenseList() }

    /**
     * Found among the current fragment's parent manager's fragments; single() fails unless exactly
     * one sheet is open.
     */
    private fun sheet(main: Activity): SheetExpenseBinding =
        ShellKit.current(main).parentFragmentManager.fragments.filterIsInstance<AddExpenseSheet>().single().binding as SheetExpenseBinding

    /**
     * Uses the holder bound at an adapter position, not the nth child; the !! fails if that
     * position is not bound.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun expenseIsAddedEditedAndDeletedFromTheList() {
        val main = shell.main()
        ShellKit.service(main, R.string.expenses)
        val list = (ShellKit.current(main) as ExpensesFragment).binding as FragmentExpensesBinding

        list.fabAdd.performClick()
        ShellKit.idle()
        var form = sheet(main)
        // A too-small and a too-large amount both give an amount error; each value doubles as the
        // assertion message.
        for (bad in listOf("200", "99999999999")) {
            form.etAmount.setText(bad)
            form.btnAdd.performClick()
            assertNotNull(bad, form.inputAmount.error)
        }
        form.etAmount.setText("1500")
        form.btnAdd.performClick()
        // 1500 passes, so the error moves to the empty description.
        assertNotNull(form.inputDesc.error)
        (0 until form.gl.childCount).map { form.gl.getChildAt(it) as Chip }.first { it.text == app.getString(R.string.sugg_rent) }.performClick()
        // The rent chip's click filled in the description, as the stored name below shows.
        form.btnAdd.performClick()
        idleUntil { rows().isNotEmpty() && list.rvOrder.adapter!!.itemCount == 1 }
        assertEquals(listOf(1500 to app.getString(R.string.sugg_rent)), rows().map { it.amount to it.name })
        assertEquals(app.getString(R.string.sugg_rent), list.rvOrder.row(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())

        list.rvOrder.row(0).performClick()
        ShellKit.idle()
        form = sheet(main)
        // Tapping the row reopens the sheet holding the saved amount.
        assertEquals("1500", form.etAmount.text.toString())
        form.etAmount.setText("1750")
        form.btnAdd.performClick()
        idleUntil { rows().single().amount == 1750 }

        list.rvOrder.row(0).performLongClick()
        ShellKit.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { rows().isEmpty() && list.rvOrder.adapter!!.itemCount == 0 }
    }
}
