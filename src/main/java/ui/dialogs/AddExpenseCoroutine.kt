/*
 * Adds an expense by suspending on the view model's repository call.
 */
package ui.dialogs

import com.cyvelin.cashier.model.local.models.Expense
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel

suspend fun addExpenseCoroutine(
    viewModel: ExpensesViewModel,
    expense: Expense
) {
    viewModel.repository.addExpense(expense)
}
