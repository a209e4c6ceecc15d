/*
 * One-argument callback that turns a report name into a ReportType and stores it on the expenses
 * ViewModel. It then launches the reports-for-printing coroutine in the ViewModel's scope.
 * LAST_MONTH and MONTHLY map to their own types, and every other string, known or not, becomes
 * DAILY.
 */
package ui.dialogs;

import androidx.lifecycle.ViewModelKt;

import com.cyvelin.cashier.model.local.enums.ReportType;
import com.cyvelin.cashier.ui.expenses.ExpensesFragment;
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportTypeSelectedLambda extends Lambda implements Function1 {
    public final ExpensesFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ReportType reportType;
        Intrinsics.checkNotNullParameter(str, "it");
        // The hash picks a branch and equals confirms it, since different strings can share a
        // hash; a hash match with different text falls back to DAILY.
        switch (str.hashCode()) {
            case -617001097:
                if (str.equals("LAST_MONTH")) {
                    reportType = ReportType.LAST_MONTH;
                    break;
                } else {
                    reportType = ReportType.DAILY;
                    break;
                }
            case 64808441:
                // Whatever this comparison returns, the branch yields DAILY.
                str.equals("DAILY");
                reportType = ReportType.DAILY;
                break;
            case 1954618349:
                if (str.equals("MONTHLY")) {
                    reportType = ReportType.MONTHLY;
                    break;
                } else {
                    reportType = ReportType.DAILY;
                    break;
                }
            default:
                // Example: "WEEKLY" matches no case and yields DAILY.
                reportType = ReportType.DAILY;
                break;
        }
        ExpensesFragment expensesFragment = this.fragment;
        ExpensesViewModel viewModel = expensesFragment.getViewModel();
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(reportType, "reportType");
        // The type is stored before the launch, so the ViewModel already holds it when the
        // coroutine runs.
        viewModel.reportType = reportType;
        // Copied into an effectively final local, because reportType is assigned in several
        // branches and the lambda cannot capture it directly.
        ReportType chosenType = reportType;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReportsForPrintingCoroutineKt.reportsForPrintingCoroutine(chosenType, viewModel, continuation));
        return Unit.INSTANCE;
    }

    public ReportTypeSelectedLambda(ExpensesFragment expensesFragment) {
        super(1);
        this.fragment = expensesFragment;
    }
}
