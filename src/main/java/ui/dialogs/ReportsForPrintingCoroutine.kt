package ui.dialogs

import com.cyvelin.cashier.model.local.enums.ReportType
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel

/**
 * Replaces mutableExpenses with the rows for reportType, then prints them. Any type not listed falls
 * back to the current month's revenue, the same as MONTHLY.
 */
suspend fun reportsForPrintingCoroutine(reportType: ReportType, viewModel: ExpensesViewModel) {
    when(reportType) {
        ReportType.MONTHLY-> {
            viewModel.mutableExpenses.value = viewModel.repository.getAllRevenueForCurrentMonth()
        }
        ReportType.DAILY -> {
            viewModel.mutableExpenses.value = viewModel.repository.getAllReportsForCurrentDay()
        }

        ReportType.LAST_MONTH -> {
            viewModel.mutableExpenses.value = viewModel.repository.getAllProfitsForLastMonth()
        }

        else -> {
            viewModel.mutableExpenses.value = viewModel.repository.getAllRevenueForCurrentMonth()
        }
    }
    viewModel.printExpenses(reportType)
}
