package com.cyvelin.cashier.ui.expenses

import dialog.b_2
import app.adapter.ExpenseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import b1.a_2
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentExpensesBinding
import com.onesignal.o0_2
import events.ExpenseClickEvent
import extensions.setupAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.dialogs.ExpenseSheetArgs
import ui.dialogs.HiltBaseFragment

/**
 * The adapter is created with the fragment, not the view, so the same instance serves every view
 * recreation and keeps receiving paged data from onCreate.
 */
class ExpensesFragment : HiltBaseFragment<FragmentExpensesBinding>() {
    private val viewModel: ExpensesViewModel by viewModels()

    private val adapter = ExpenseAdapter { event ->
        when (event) {
            is ExpenseClickEvent.ExpenseSingleClick -> {
                o0_2.q(ExpenseSheetArgs(event.expense), this)
            }

            is ExpenseClickEvent.ExpenseLongClick -> {
                val dialogBuilder = b_2(requireContext(), 0)
                dialogBuilder.a.d = resources.getString(R.string.delete_item)
                dialogBuilder.c(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                // The expense is deleted only from the confirm button; cancel just dismisses the
                // dialog.
                dialogBuilder.d(resources.getString(R.string.delete)) { _, _ ->
                    viewModel.deleteExpense(event.expense)
                }
                dialogBuilder.b()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Caching in viewModelScope keeps loaded pages across configuration changes, and
            // collectLatest drops an unfinished submit when newer paging data arrives.
            viewModel.repository.getExpenses().cachedIn(viewModel.viewModelScope)
                .collectLatest { adapter.submitData(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.expenses_menu, menu)
    }

    override fun onOptionsItemSelected(menuItem: android.view.MenuItem): Boolean {
        if (menuItem.itemId == R.id.print_expenses) {
            o0_2.q(a_2(R.id.action_global_statsTypeSheet), this)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            rvOrder.setupAdapter(adapter)
            // Passing null instead of a tapped expense opens the sheet without an existing
            // expense.
            fabAdd.setOnClickListener { o0_2.q(ExpenseSheetArgs(null), this@ExpensesFragment) }
        }
        // Without this call onCreateOptionsMenu is never invoked and the print action never
        // appears.
        setHasOptionsMenu(true)
        // Receives the report type chosen in the stats type sheet
        o0_2.s(this) { type -> viewModel.printExpenses(type) }
        observeExpenses()
    }

    private fun observeExpenses() =
        viewModel.expenses.observe(viewLifecycleOwner) {
            // Any change to the expenses reloads the paged list from the start.
            adapter.refresh()
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExpensesBinding
        get() = FragmentExpensesBinding::inflate
}
