/*
 * Lists expenses as pages in a RecyclerView and routes user actions to navigation or dialogs.
 * Paging data flows from the view model's expensePages into the adapter, collected from onCreate,
 * and each emission of the view model's expenses LiveData makes the adapter reload. A tap
 * navigates with ExpenseSheetArgs for that expense, the add button with ExpenseSheetArgs(null),
 * and a long press opens a delete confirmation. The print menu item opens the stats type sheet,
 * and the type chosen there comes back through the back stack entry's saved state under "KEY".
 */
package com.cyvelin.cashier.ui.expenses

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.adapter.ExpenseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentExpensesBinding
import events.ExpenseClickEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.dialogs.DeleteConfirmListener
import ui.dialogs.DismissDialogListener
import ui.dialogs.ExpenseSheetArgs
import ui.dialogs.HiltBaseFragment
import ui.dialogs.ReportTypeSelectedLambda

class ExpensesFragment : HiltBaseFragment<FragmentExpensesBinding>() {
    val viewModel: ExpensesViewModel by viewModels()

    /**
     * Created with the fragment rather than the view, so the paging collection started in onCreate
     * keeps feeding one adapter when the view is recreated; onViewCreated attaches it to each new
     * RecyclerView.
     */
    private val adapter = ExpenseAdapter { event ->
        when (event) {
            is ExpenseClickEvent.ExpenseSingleClick -> {
                findNavController().navigate(ExpenseSheetArgs(event.expense))
            }

            is ExpenseClickEvent.ExpenseLongClick -> {
                // A new dialog is built on every long press; confirming hands the fragment and the
                // pressed expense to DeleteConfirmListener, and cancelling goes to
                // DismissDialogListener.
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), 0)
                dialogBuilder.setTitle(resources.getString(R.string.delete_item))
                dialogBuilder.setNegativeButton(resources.getString(R.string.cancel), DismissDialogListener(0))
                dialogBuilder.setPositiveButton(resources.getString(R.string.delete),
                    DeleteConfirmListener(this, event.expense, 0)
                )
                dialogBuilder.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The view model's cache keeps loaded pages across configuration changes, and
            // collectLatest drops an unfinished submit when newer paging data arrives.
            viewModel.expensePages
                .collectLatest { adapter.submitData(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.expenses_menu, menu)
    }

    override fun onOptionsItemSelected(menuItem: android.view.MenuItem): Boolean {
        if (menuItem.itemId == R.id.print_expenses) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_statsTypeSheet))
        }
        // Reports every item as handled, including ones that are not the print item.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            rvOrder.layoutManager = LinearLayoutManager(requireContext()); rvOrder.adapter = adapter
            fabAdd.setOnClickListener { findNavController().navigate(ExpenseSheetArgs(null)) }
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        // Receives the report type chosen in the stats type sheet
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("KEY")
            ?.observe(viewLifecycleOwner) { type -> ReportTypeSelectedLambda(this).invoke(type) }
        observeExpenses()
    }

    private fun observeExpenses() =
        viewModel.expenses.observe(viewLifecycleOwner) {
            // Any change in the expenses data invalidates the loaded pages, so the list reloads
            // from its source.
            adapter.refresh()
        }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentExpensesBinding =
        FragmentExpensesBinding::inflate

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
