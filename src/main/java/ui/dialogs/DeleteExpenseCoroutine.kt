/*
 * Deletes the given expense by suspending on the view model's repository call.
 */
package ui.dialogs

import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel

suspend fun deleteExpenseCoroutine(
    viewModel: ExpensesViewModel,
    selectedExpense: Expense
) {
    viewModel.repository.deleteExpense(selectedExpense)
}
