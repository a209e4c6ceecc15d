/*
 * Navigation directions for the action from the expenses screen to the add-expense sheet, carrying
 * an optional Expense. getArguments packs the expense under the key "expense". Equality and hash
 * depend only on the expense, since every instance has the same action id.
 */
package ui.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Expense;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseSheetArgs implements NavDirections {
    public final Expense expense;
    public final int actionId;

    public ExpenseSheetArgs() {
        // The no-argument form carries a null expense, and getArguments still puts the key with a
        // null value.
        this((Expense) null);
    }

    public ExpenseSheetArgs(Expense expense) {
        this.expense = expense;
        this.actionId = R.id.action_expensesFragment_to_addExpenseSheet;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made on the class rather than the instance, so a null expense still takes
        // the Parcelable branch. If Expense is neither Parcelable nor Serializable, the bundle
        // stays empty.
        if (Parcelable.class.isAssignableFrom(Expense.class)) {
            bundle.putParcelable("expense", this.expense);
        } else if (Serializable.class.isAssignableFrom(Expense.class)) {
            bundle.putSerializable("expense", (Serializable) (Object) this.expense);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseSheetArgs)) {
            return false;
        }
        // areEqual treats two null expenses as equal.
        if (Intrinsics.areEqual(this.expense, ((ExpenseSheetArgs) obj).expense)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Expense expense = this.expense;
        // A null expense hashes to 0, consistent with equals for two instances without an expense.
        return expense == null ? 0 : expense.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionExpensesFragmentToAddExpenseSheet(expense=" + this.expense + ')';
    }
}
