/*
 * Dialog button handler that deletes one item after confirmation. Depending on variant, it treats
 * the fragment and item as the expenses screen and an Expense, or as the managers screen and a
 * Manager. It then launches the matching delete coroutine in that screen's ViewModel scope and
 * dismisses the dialog. The fragment and item must match the variant, or the casts throw
 * ClassCastException.
 */
package ui.dialogs;

import android.content.DialogInterface;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.model.local.models.Expense;
import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.ui.expenses.ExpensesFragment;
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.list.ManagersFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import app.cashier.managers.DeleteManagerCoroutine;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Parcelable item;
    public final ViewBindingFragment fragment;
    // 0 deletes an expense, anything else deletes a manager.
    public final int variant;

    public DeleteConfirmListener(ViewBindingFragment viewBindingFragment, Parcelable parcelable, int variant) {
        this.variant = variant;
        this.fragment = viewBindingFragment;
        this.item = parcelable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                ExpensesFragment expensesFragment = (ExpensesFragment) this.fragment;
                Expense expense = (Expense) this.item;
                // Fails fast if the captured fragment or expense is null, before anything is
                // launched.
                Intrinsics.checkNotNullParameter(expensesFragment, "this$0");
                Intrinsics.checkNotNullParameter(expense, "$expense");
                ExpensesViewModel viewModel = expensesFragment.getViewModel();
                // Calling getClass throws if the ViewModel is null; its result is not needed.
                viewModel.getClass();
                // Launching in the ViewModel scope lets the delete outlive the dialog. The dialog
                // is dismissed right away, without waiting for the coroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteExpenseCoroutineKt.deleteExpenseCoroutine(viewModel, expense, continuation));
                dialogInterface.dismiss();
                return;
            default:
                ManagersFragment managersFragment = (ManagersFragment) this.fragment;
                Manager manager = (Manager) this.item;
                Intrinsics.checkNotNullParameter(managersFragment, "this$0");
                Intrinsics.checkNotNullParameter(manager, "$manager");
                // The managers screen exposes its ViewModel through the fragment's viewModel
                // holder, which is read with getValue.
                ManagersViewModel managersViewModel = (ManagersViewModel) managersFragment.viewModel.getValue();
                managersViewModel.getClass();
                // Each launch creates a new DeleteManagerCoroutine from the ViewModel and manager,
                // then invokes it with the coroutine's continuation.
                BuildersKt.launch(ViewModelKt.getViewModelScope(managersViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteManagerCoroutine(managersViewModel, manager).invoke(continuation));
                dialogInterface.dismiss();
                return;
        }
    }
}
